/*
 * Shows a match as three lines of text on a white background: the two sides, the score and the
 * state, read from the Match parcelled under "ligueMatches" in the bundle that newInstance takes
 * whole.
 */
package com.alvetor.androidmatch.fragments

import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.alvetor.androidmatch.models.Match

/** A match's detail: the two sides, the score and the state, from the match handed in. */
class MatchDetailNotificationFragment : Fragment() {
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val match = requireArguments().getParcelable<Match>("ligueMatches")
        return TextView(requireContext()).apply {
            setBackgroundColor(Color.WHITE)
            // A null score or state leaves an empty line; with no match under the key the view is
            // blank.
            text = match?.let { "${it.homeTeam?.name} v ${it.guestTeam?.name}\n${it.total ?: ""}\n${it.state ?: ""}" } ?: ""
        }
    }

    companion object {
        fun newInstance(bundle: Bundle) = MatchDetailNotificationFragment().apply { arguments = bundle }
    }
}
