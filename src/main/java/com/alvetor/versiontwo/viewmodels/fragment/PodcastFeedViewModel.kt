/*
 * Holds the chosen sport and league for a podcast feed and, on request, shows a podcast container
 * fragment built from them in the screen's parent view. openPodcast reads setLeague, sportName and
 * leagueId to build a PodcastConfiguration. update and doSearch both go through openPodcast, and
 * doSearch passes its search text. Nothing is shown until setLeague holds a League, so it must be
 * set before opening.
 */
package com.alvetor.versiontwo.viewmodels.fragment

import android.content.Context
import androidx.databinding.ObservableField
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import com.alvetor.androidcore.models.League
import com.alvetor.arsenal.activities.MainActivity
import com.alvetor.arsenal.utils.FragmentUtils
import com.alvetor.podcast.fragments.PodcastContainerFragment
import com.alvetor.podcast.model.configuration.PodcastConfiguration
import com.alvetor.podcast.model.podcasts.Podcast
import com.alvetor.versiontwo.viewmodels.base.BaseLeaguesBarViewModel
import com.veltara.design.R
import java.lang.ref.WeakReference

class PodcastFeedViewModel : BaseLeaguesBarViewModel {
    private var sportId = ObservableField<Int>()
    private var sportName: String? = ""
    var leagueId = ObservableField<Int>()
    var setLeague = ObservableField<League>()
    var currentSelection = ObservableField<String>()
    /**
     * Weak reference, so this view model does not keep the manager alive; changeContent reads it
     * on each call.
     */
    private val ownFragmentManager: WeakReference<FragmentManager>

    constructor(context: Context?, fragmentManager: FragmentManager, listener: BaseLeaguesBarViewModel.SportsLoadingListener?) : super(context, listener) {
        // Also kept in the companion, where each new instance overwrites it. The reference is
        // weak, so this does not keep the manager alive.
        ownFragmentManager = WeakReference(fragmentManager)
        PodcastFeedViewModel.fragmentManager = ownFragmentManager
    }

    private val podcastSelectionHandler = { _: Podcast -> }

    fun openPodcast(searchText: String = "") {
        // With no League set, the chain ends here and no fragment is created or shown.
        setLeague.get()?.let {
            PodcastConfiguration(
                    sportName = this.sportName ?: "Football",
                    league = it,
                    searchQueryType = "league",
                    searchQueryId = this.leagueId.get().toString(),
                    searchText = searchText
            )
        }?.let {
            // A new container is built on every call, with the configuration captured at that
            // moment.
            PodcastContainerFragment.newInstance(configuration = it)
        }?.also {
            changeContent(it)
        }
    }

    fun update() {
        openPodcast()
    }

    private fun changeContent(fragment: androidx.fragment.app.Fragment) {
        // Each call shows its new container, so a new search or update replaces the one shown.
        FragmentUtils.changeFragment(ownFragmentManager.get(), R.id.parent, fragment, false)
    }

    fun getLeagueIdValue(): Int? {
        return leagueId.get()
    }

    fun getSportId(): Int? {
        return sportId.get()
    }

    fun setLeagueId(leagueId: Int) {
        this.leagueId.set(leagueId)
        // Also written to a global on MainActivity, so code reading it there sees the last id set
        // by any instance.
        MainActivity.LEAGUE_ID = (leagueId)
    }

    fun setSportId(sportId: Int) {
        this.sportId.set(sportId)
    }

    fun doSearch(searchText: String) {
        this.openPodcast(searchText)
    }

    fun setSportName(sportName: String?) {
        this.sportName = sportName
    }

    companion object {
        /**
         * Shared by all instances; it holds the manager from the most recently constructed view
         * model.
         */
        var fragmentManager: WeakReference<FragmentManager>? = null
    }
}
