/*
 * Builds a news feed for FeedListFragment from its arguments: newInstance stores a sport name and
 * a league id, and feed passes both to the api.
 */
package com.alvetor.androidnews.fragments

import android.os.Bundle
import com.alvetor.androidcore.models.League
import com.alvetor.arsenal.api.ApiInterface
import com.alvetor.arsenal.fragments.feed.FeedListFragment

/** The news of a league (the team's league when given) or of a sport. */
class NewsFragment : FeedListFragment() {
    override fun feed(api: ApiInterface) = requireArguments().let {
        // getInt returns 0 when no id was stored, and 0 is sent as null; the second newInstance
        // stores no sport name, so that value is null too.
        api.getNews(it.getInt("leagueId").takeIf { id -> id != 0 }, it.getString("sportName"))
    }

    companion object {
        @JvmStatic
        fun newInstance(sportName: String?, league: League?, teamLeague: League?) = NewsFragment().apply {
            arguments = Bundle().apply {
                putString("sportName", sportName)
                (teamLeague ?: league)?.let { putInt("leagueId", it.id) }
            }
        }

        @JvmStatic
        fun newInstance(leagueId: Int?, sportId: Int?) = NewsFragment().apply {
            arguments = Bundle().apply { leagueId?.let { putInt("leagueId", it) } }
        }
    }
}
