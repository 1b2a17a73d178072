package com.alvetor.versiontwo.fragments.podcast

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.alvetor.arsenal.R

/** The podcast feed. */
class PodcastFeedFragment : Fragment() {
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        TextView(requireContext()).apply {
            setBackgroundColor(0xFFFFFFFF.toInt())
            text = getString(R.string.home_podcasts)
        }

    companion object {
        fun newInstance() = PodcastFeedFragment().apply { arguments = Bundle().apply {  } }
    }
}
