/*
 * Keeps one classic match's id in its arguments, under classicId, and shows a white text view with
 * the home videos string.
 */
package com.alvetor.versiontwo.fragments.video

import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.alvetor.arsenal.R

/** The videos of one classic match. */
class VideoContainerFragment : Fragment() {
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        TextView(requireContext()).apply {
            setBackgroundColor(Color.WHITE)
            text = getString(R.string.home_videos)
        }

    companion object {
        /**
         * The id goes into the arguments, so it is kept when the fragment is recreated.
         */
        fun newInstance(classicId: Int) = VideoContainerFragment().apply { arguments = Bundle().apply { putInt("classicId", classicId) } }
    }
}
