/*
 * Shows the video feed. onCreateView gives a white frame with id parent. onViewCreated builds a
 * VideoFeedViewModel on the child fragment manager, sets the league id and sport id 0, then opens
 * the videos.
 */
package com.alvetor.versiontwo.fragments.video

import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.fragment.app.Fragment
import com.alvetor.arsenal.R
import com.alvetor.arsenal.activities.MainActivity
import com.alvetor.versiontwo.viewmodels.fragment.VideoFeedViewModel

/** The video feed for the league last selected (0: all). */
class VideoFeedFragment : Fragment() {
    /**
     * Set in onViewCreated; reading it earlier throws.
     */
    lateinit var viewModel: VideoFeedViewModel

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        FrameLayout(requireContext()).apply { id = R.id.parent; setBackgroundColor(Color.WHITE) }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        viewModel = VideoFeedViewModel(requireContext(), childFragmentManager, null)
        // A null league id becomes 0.
        viewModel.setLeagueId(MainActivity.LEAGUE_ID ?: 0)
        viewModel.setSportId(0)
        viewModel.openVideo()
    }

    companion object {
        /**
         * The empty bundle still makes arguments non-null.
         */
        fun newInstance() = VideoFeedFragment().apply { arguments = Bundle().apply {  } }
    }
}
