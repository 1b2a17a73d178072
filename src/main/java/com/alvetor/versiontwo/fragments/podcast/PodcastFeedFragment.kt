/*
 * Shows the podcast feed. onCreateView gives a white frame with id parent, and onViewCreated
 * builds a PodcastFeedViewModel on the child fragment manager. It sets the league id, sport id 0
 * and a League carrying that id, then opens the podcasts.
 */
package com.alvetor.versiontwo.fragments.podcast

import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.fragment.app.Fragment
import com.alvetor.androidcore.models.League
import com.alvetor.arsenal.R
import com.alvetor.arsenal.activities.MainActivity
import com.alvetor.versiontwo.viewmodels.fragment.PodcastFeedViewModel

/** The podcast feed for the league last selected (0: all). */
class PodcastFeedFragment : Fragment() {
    /**
     * Set in onViewCreated; reading it earlier throws.
     */
    lateinit var viewModel: PodcastFeedViewModel

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        FrameLayout(requireContext()).apply { id = R.id.parent; setBackgroundColor(Color.WHITE) }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        viewModel = PodcastFeedViewModel(requireContext(), childFragmentManager, null)
        // Read once, so the id and the League built from it agree; a null id becomes 0.
        val leagueId = MainActivity.LEAGUE_ID ?: 0
        viewModel.setLeagueId(leagueId)
        viewModel.setSportId(0)
        // No leagues bar here picks one, so the league is known by its id alone.
        viewModel.setLeague.set(League(leagueId, null, null))
        viewModel.openPodcast()
    }

    companion object {
        /**
         * The empty bundle still makes arguments non-null.
         */
        fun newInstance() = PodcastFeedFragment().apply { arguments = Bundle().apply {  } }
    }
}
