/*
 * Shows the news or social feed of a sport. newInstance stores the type and sport name in the
 * arguments, and onCreateView gives a white frame with id parent. onViewCreated builds a
 * FeedViewModel on the child fragment manager, sets the sport name, league id and sport id, then
 * opens social or news.
 */
package com.alvetor.versiontwo.fragments.newssocial

import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.fragment.app.Fragment
import com.alvetor.arsenal.R
import com.alvetor.arsenal.activities.MainActivity
import com.alvetor.versiontwo.viewmodels.fragment.FeedViewModel

/** The news or social feed of a sport, as its type names it, for the league last selected (0: all). */
class FeedBaseFragment : Fragment() {
    /**
     * Set in onViewCreated; reading it earlier throws.
     */
    lateinit var viewModel: FeedViewModel

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        FrameLayout(requireContext()).apply { id = R.id.parent; setBackgroundColor(Color.WHITE) }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // A new view model is built each time the view is created, with no listeners.
        viewModel = FeedViewModel(requireContext(), childFragmentManager, null, null)
        viewModel.setSportName(requireArguments().getString("sportName"))
        // A null league id becomes 0.
        viewModel.setLeagueId(MainActivity.LEAGUE_ID ?: 0)
        viewModel.setSportId(0)
        // Only the exact type "Social" opens social; "News" or any other value, even a missing
        // one, opens news.
        if (requireArguments().getString("type") == "Social") viewModel.openSocial(false) else viewModel.openNews(false)
    }

    companion object {
        fun newInstance(type: String, sportName: String) = FeedBaseFragment().apply {
            arguments = Bundle().apply { putString("type", type); putString("sportName", sportName) }
        }
    }
}
