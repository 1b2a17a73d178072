/*
 * Feeds FeedListFragment with social posts: newInstance serializes the configuration and a league
 * into the arguments, and feed asks the api for the posts of the first configured league.
 */
package com.alvetor.androidsocial.view

import android.os.Bundle
import com.alvetor.androidcore.models.League
import com.alvetor.androidsocial.model.SocialModuleConfiguration
import com.alvetor.arsenal.api.ApiInterface
import com.alvetor.arsenal.fragments.feed.FeedListFragment

/** The social posts of the configured league. */
class SocialContainerFragment : FeedListFragment() {
    override fun feed(api: ApiInterface): retrofit2.Call<List<com.alvetor.arsenal.models.FeedItem>> {
        // The configuration must hold at least one league, because first() throws on an empty
        // list.
        val league = (requireArguments().getSerializable("configuration") as SocialModuleConfiguration).leagues.first()
        return api.getSocial(league.leagueId, league.sportId)
    }

    companion object {
        @JvmStatic
        fun newInstance(configuration: SocialModuleConfiguration, league: League?) = SocialContainerFragment().apply {
            arguments = Bundle().apply { putSerializable("configuration", configuration); putSerializable("league", league) }
        }
    }
}
