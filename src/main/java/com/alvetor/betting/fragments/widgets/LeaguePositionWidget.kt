/*
 * Fills a league-position card with the home and away teams' points, goal difference and table
 * position. On view creation it walks up the view tree to the enclosing MatchStatsFragment, takes
 * that fragment's MatchStatsViewModel and observes its match data for as long as the view exists.
 * Each emission rewrites the texts and swaps a side's stats for a no-data label when that side is
 * missing. The whole card is hidden when the league-position block is absent.
 */
package com.alvetor.betting.fragments.widgets

import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.findFragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.alvetor.arsenal.R
import com.alvetor.arsenal.databinding.LeaguePositionWidgetLayoutBinding
import com.alvetor.betting.fragments.MatchStatsFragment
import com.alvetor.betting.model.MatchDataResponseDTO
import com.alvetor.betting.utils.hide
import com.alvetor.betting.utils.makeInvisible
import com.alvetor.betting.utils.show
import com.alvetor.betting.utils.showIf
import com.alvetor.betting.viewmodel.HeadToHeadWidgetViewModel
import com.alvetor.androidmatch.viewmodels.MatchStatsViewModel

class LeaguePositionWidget : Fragment(R.layout.league_position_widget_layout){

    /**
     * Non-null only between onViewCreated and onDestroyView; every access goes through ?. so a
     * late callback does nothing.
     */
    private var binding: LeaguePositionWidgetLayoutBinding? = null
    private var widgetViewModel: HeadToHeadWidgetViewModel? = null
    /**
     * Stays null if the host lookup below fails, and then no data is ever observed.
     */
    private var matchStatsViewModel: MatchStatsViewModel? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding = LeaguePositionWidgetLayoutBinding.bind(view)
        widgetViewModel =
            ViewModelProvider(activity as FragmentActivity).get(HeadToHeadWidgetViewModel::class.java)
        // Any failed cast or missing parent fragment throws here and is only logged, leaving
        // matchStatsViewModel null.
        try{
            // Walk up from the parent fragment's view to find the hosting MatchStatsFragment
            val constraintLayout: ConstraintLayout = (requireParentFragment().view as LinearLayout).parent.parent as ConstraintLayout
            // findFragment returns the fragment that owns this view subtree, so the view model is
            // scoped to that fragment and shared with the other widgets under it.
            val fragment = constraintLayout.findFragment<Fragment>()
            if (fragment is MatchStatsFragment){
                matchStatsViewModel = ViewModelProvider(fragment).get(MatchStatsViewModel::class.java)
            }
        }catch(ex: Exception){
            ex.printStackTrace()
        }
        // Tied to viewLifecycleOwner, so updates stop at onDestroyView; the ?. chain skips
        // observing entirely when no view model was found.
        matchStatsViewModel?.matchData?.observe(viewLifecycleOwner, Observer<MatchDataResponseDTO?>{
            try{
                val leaguePosition = it?.widgets?.leaguePosition
                var data = leaguePosition?.data
                data?.let {
                    var gd: String
                    it.homeTeam?.let {
                        // Only positive differences get an explicit sign: 3 becomes "+3", while 0
                        // stays "0" and -2 stays "-2".
                        gd = if (it.gd > 0) {
                            "+" + it.gd.toString()
                        } else {
                            it.gd.toString()
                        }
                        binding?.ptsHomeTextView?.text = getString(R.string.league_position_points, it.points.toString())
                        binding?.gdHomeTextView?.text = getString(R.string.league_position_gd, gd)
                        binding?.positionHomeTextView?.text = it.position
                    }
                    it.awayTeam?.let {
                        gd = if (it.gd > 0) {
                            "+" + it.gd.toString()
                        } else {
                            it.gd.toString()
                        }
                        binding?.ptsAwayTextView?.text = getString(R.string.league_position_points, it.points.toString())
                        binding?.gdAwayTextView?.text = getString(R.string.league_position_gd, gd)
                        binding?.positionAwayTextView?.text = it.position
                    }
                }

                // A side with no data has its container made invisible and its no-data label
                // shown, and the else branch undoes both so a later emission with data restores
                // the stats; a null data block sends both sides here.
                if (data?.homeTeam == null){
                    binding?.homeTeamContainer?.let{ makeInvisible(it) }
                    binding?.noHomeDataAvailable?.let { show(it) }
                }
                else{
                    binding?.homeTeamContainer?.let{ show(it) }
                    binding?.noHomeDataAvailable?.let { hide(it) }
                }

                if (data?.awayTeam == null){
                    binding?.awayTeamContainer?.let{ makeInvisible(it) }
                    binding?.noAwayDataAvailableLabel?.let { show(it) }
                }
                else{
                    binding?.awayTeamContainer?.let{ show(it) }
                    binding?.noAwayDataAvailableLabel?.let { hide(it) }
                }
                // The card is shown whenever the response has a leaguePosition block, even if both
                // teams inside it are null.
                binding?.leaguePositionRoot?.let{ showIf(it, leaguePosition != null) }
            }
            catch(ex: Exception){
                // A rendering error is only logged, so the views may be left partly updated.
                ex.printStackTrace()
            }
        })
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the binding lets the view hierarchy be released while the fragment instance
        // lives on.
        binding = null
    }
}
