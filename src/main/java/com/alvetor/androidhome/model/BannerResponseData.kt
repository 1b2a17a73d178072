package com.alvetor.androidhome.model

/** The home's banner pages the app server offers; the response's sortData orders them. */
class BannerResponseData(
    val pick_your_team: Match? = null,
    val betting: List<BettingModel>? = null,
    val shop: Boolean = false,
    val register: Boolean = false,
    val next_match: Match? = null,
    val live_match: Match? = null,
    val campaign: List<CampaignModel>? = null,
    val top_rated: List<PlayerModel>? = null,
    val top_assists: List<PlayerModel>? = null,
    val highlight: Highlight? = null,
    val more_highlights: List<Highlight>? = null
)

/** A banner answer: whether it succeeded, its data and, for the home's banners, their order. */
class BannerResponse<T>(val success: Boolean = false, val data: T? = null, val sortData: List<String> = emptyList())

/** A highlight video's address. */
class Highlight(val highlight: String? = null)

/** A give-away campaign's banner. */
class CampaignModel(val title: String? = null, val image: String? = null)

/** A player in the top rated / top assists banners. */
class PlayerModel(val name: String? = null, val total: Int = 0)
