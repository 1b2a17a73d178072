/*
 * Shows one team's line-up on a pitch graphic, home or away as chosen by a boolean argument. The
 * match data comes from the enclosing MatchStatsFragment's view model, found by walking up the
 * view tree; if that lookup fails, the activity-scoped BettingViewModel is observed instead. The
 * first emission carrying both squads fills the adapter and the formation text, then detaches the
 * observer from both sources, so later updates are ignored. Emissions without both squads show an
 * unavailable label instead.
 */
package com.alvetor.betting.fragments.widgets

import android.os.Bundle
import android.os.Handler
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.findFragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.alvetor.arsenal.R
import com.alvetor.arsenal.databinding.LineupWidgetLayoutBinding
import com.alvetor.betting.adapters.LineUpRecyclerAdapter
import com.alvetor.betting.fragments.MatchStatsFragment
import com.alvetor.betting.model.MatchDataResponseDTO
import com.alvetor.betting.utils.hide
import com.alvetor.betting.utils.show
import com.alvetor.betting.viewmodel.BettingViewModel
import com.alvetor.androidmatch.viewmodels.MatchStatsViewModel
import kotlin.math.roundToInt

class LineUpWidget : Fragment(R.layout.lineup_widget_layout) {

    private var binding: LineupWidgetLayoutBinding? = null
    /**
     * Read from the arguments in onViewCreated; true selects the local team, and false or null
     * selects the visitor team.
     */
    private var displayHomeTeamData: Boolean? = null
    /**
     * Created in onCreate, so one adapter per fragment instance is reused across view
     * re-creations.
     */
    private var adapter: LineUpRecyclerAdapter? = null
    private var matchStatsViewModel: MatchStatsViewModel? = null
    private var bettingViewModel: BettingViewModel? = null
    /**
     * Kept in a field so the lambda can remove itself once complete data arrives.
     */
    private var matchDataObserver: Observer<MatchDataResponseDTO?>? = null

    companion object{
        /**
         * Putting the flag in the arguments lets it survive the fragment being re-created.
         */
        fun newInstance(displayHomeTeamData: Boolean): LineUpWidget {
            val widget = LineUpWidget()
            val bundle = Bundle()
            bundle.putBoolean("displayHomeTeamData", displayHomeTeamData)
            widget.arguments = bundle
            return widget
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        adapter = LineUpRecyclerAdapter()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding = LineupWidgetLayoutBinding.bind(view)
        // Assumes the own root is a ConstraintLayout with a LinearLayout two parents up; any
        // mismatch throws, is logged and leaves matchStatsViewModel null.
        try{
            // Walk up the view hierarchy to find the hosting MatchStatsFragment
            val linearLayout: LinearLayout = (this.view as ConstraintLayout).parent.parent as LinearLayout
            val fragment = (linearLayout.parent as ViewGroup).findFragment<Fragment>()
            if (fragment is MatchStatsFragment){
                matchStatsViewModel = ViewModelProvider(fragment).get(MatchStatsViewModel::class.java)
            }
        } catch(ex: Exception){
            ex.printStackTrace()
        }
        try{
            // Scoped to the activity, so the instance is shared with other fragments of the same
            // activity.
            bettingViewModel = ViewModelProvider(requireActivity()).get(BettingViewModel::class.java)
        }catch(ex: Exception){
            ex.printStackTrace()
        }
        arguments?.let{
            displayHomeTeamData = it.getBoolean("displayHomeTeamData")
            println(displayHomeTeamData!!)
        }
        binding?.teamPlayersRv?.layoutManager = LinearLayoutManager(context)
        binding?.teamPlayersRv?.isNestedScrollingEnabled = false
        binding?.teamPlayersRv?.adapter = adapter

        matchDataObserver = Observer<MatchDataResponseDTO?>{ it ->
            if ( it != null && it.lineups.localteam.squad != null && it.lineups.visitorteam.squad != null){
                // removeObserver does nothing on a source this observer was never added to, so
                // removing from both is harmless.
                matchDataObserver?.let{ observer ->
                    matchStatsViewModel?.matchData?.removeObserver(observer)
                    bettingViewModel?.getMatchData()?.removeObserver(observer)
                }

                binding?.dataUnavailableLabel?.let{ hide(it) }
                binding?.teamSchema?.let{ show(it) }
                binding?.fieldContainer?.let { show(it) }
                val team = if (displayHomeTeamData == true){
                    it.lineups.localteam.squad
                } else{
                    it.lineups.visitorteam.squad
                }
                // Measured sizes are 0 until a layout pass, so they are read 100 ms after posting
                // rather than immediately.
                Handler().postDelayed(Runnable {
                    var fieldHeight = binding?.fieldBackground?.measuredHeight ?: null
                    val fieldTopMargin = 0
                    // If the binding has been cleared by then, fieldHeight becomes 0 - round(0 ×
                    // 0.1) = 0 and the width is 0.
                    if (fieldHeight == null){
                        fieldHeight = fieldTopMargin - ((binding?.fieldBackground?.measuredHeight ?: 0) * 0.1).roundToInt()
                    }
                    val fieldWidth = binding?.fieldBackground?.measuredWidth ?: 0
                    adapter?.setData(team, it.lineups, displayHomeTeamData ?: true, fieldHeight, fieldWidth)
                }, 100)
                // team cannot be null here, because the guard checked both squads.
                binding?.teamSchema?.text = getString(R.string.home_line_up_schema, team!!.schema)
            }
            else{
                // The observer stays attached in this branch, so a later complete emission can
                // still fill the view.
                binding?.dataUnavailableLabel?.let{ show(it) }
                binding?.teamSchema?.let{ hide(it) }
                binding?.fieldContainer?.let{ hide(it) }
            }
        }.also {
            // Only one source is observed: the fragment-scoped one when it was found, otherwise
            // the activity's.
            matchStatsViewModel?.matchData?.observe(viewLifecycleOwner, it)
            if (matchStatsViewModel == null){
                bettingViewModel?.getMatchData()?.observe(viewLifecycleOwner, it)
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // A delayed runnable still pending after this point sees a null binding and passes height
        // and width 0 to the adapter.
        binding = null
    }
}
