/*
 * Gson models for the free-plays response: a status code and an optional body whose optional list
 * holds free-play tokens, each tied to one pool.
 */
package com.alvetor.betting.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Both body and its freeplays list may be null, so no body, no list and an empty list all leave a
 * caller with no tokens.
 */
data class GetFreePlaysResponseDTO(
    @Expose @SerializedName("code") val code: Int,
    @Expose @SerializedName("body") val body: GetFreePlaysBodyDTO?
)

data class GetFreePlaysBodyDTO(@Expose @SerializedName("freeplays") val freeplays: List<GetFreePlaysItemDTO>?)

/**
 * A free-play token: plays of stakeSize each, valid for the pools in verifiedPoolIds until
 * expirationDate.
 */
data class GetFreePlaysItemDTO(
    @Expose @SerializedName("stake_size") val stakeSize: Float?,
    @Expose @SerializedName("plays") val plays: Int?,
    @Expose @SerializedName("expiration_date") val expirationDate: String?,
    @Expose @SerializedName("token_id") val tokenId: Int?,
    @Expose @SerializedName("give_away_id") val giveAwayId: String?,
    @Expose @SerializedName("verified_pool_ids") val verifiedPoolIds: List<String>,
    @Expose @SerializedName("pool") val pool: PoolShortInfoDTO
) : Serializable

/**
 * Start argument for the football betting screen; freePlayPoolData defaults to null, meaning no
 * free-play token is passed in.
 */
data class FootballBetsInitModel(val freePlayPoolData: GetFreePlaysItemDTO? = null) : Serializable
