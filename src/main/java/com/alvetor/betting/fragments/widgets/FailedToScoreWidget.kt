/*
 * Shows a pair of half-ring pie charts with percentage and played-count labels for the home and
 * away sides, using failed-to-score figures read from a view model owned by an enclosing match
 * statistics fragment. When the view is created, the widget binds its layout, climbs the view tree
 * to find that fragment and its view model, styles both charts, then observes the match data. Each
 * emission fills labels and chart slices for whichever side has data and swaps in a no-data
 * message for a side that has none. The binding is shared state cleared when the view is
 * destroyed.
 */
package com.alvetor.betting.fragments.widgets

import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentContainerView
import androidx.fragment.app.findFragment
import androidx.lifecycle.ViewModelProvider
import com.alvetor.arsenal.R
import com.alvetor.arsenal.databinding.FailedToScoreWidgetLayoutBinding
import com.alvetor.betting.fragments.MatchStatsFragment
import com.alvetor.betting.utils.hide
import com.alvetor.betting.utils.show
import com.alvetor.androidmatch.viewmodels.MatchStatsViewModel
import com.github.mikephil.charting.charts.PieChart
import com.github.mikephil.charting.data.PieData
import com.github.mikephil.charting.data.PieDataSet
import com.github.mikephil.charting.data.PieEntry

class FailedToScoreWidget : Fragment(R.layout.failed_to_score_widget_layout) {
    /**
     * Nullable so it can be dropped in onDestroyView; every access is null-safe, so a late
     * callback after that does nothing.
     */
    private var binding: FailedToScoreWidgetLayoutBinding? = null
    /**
     * Stays null if the enclosing fragment cannot be found, in which case no observer is
     * registered and the charts keep only their styling.
     */
    private var matchStatsViewModel: MatchStatsViewModel? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding = FailedToScoreWidgetLayoutBinding.bind(view)

        // The casts assume a fixed layout nesting above the parent fragment's view; if any cast
        // fails, the exception is caught and printed, and the widget carries on without data.
        try {
            // Walk up the view hierarchy to reach the enclosing MatchStatsFragment
            val fragmentContainerView =
                ((requireParentFragment().view as LinearLayout).parent) as FragmentContainerView
            val constraintLayout =
                (fragmentContainerView.parent.parent.parent) as ConstraintLayout
            // The view model is scoped to the fragment that owns this constraint layout, so the
            // widget shares the instance that fragment uses instead of creating its own.
            val matchStatsFragment = constraintLayout.findFragment<Fragment>()
            if (matchStatsFragment is MatchStatsFragment) {
                matchStatsViewModel =
                    ViewModelProvider(matchStatsFragment).get(MatchStatsViewModel::class.java)
            }


        } catch (ex: Exception) {
            ex.printStackTrace()
        }

        // Styling runs before observing so the first emission draws on already configured charts.
        configHomePieChart()
        configAwayPieChart()

        // Observing with viewLifecycleOwner ties the observer to this view, so it stops when the
        // view is destroyed and the binding is cleared.
        matchStatsViewModel?.matchData?.observe(viewLifecycleOwner) { matchStats ->
            try {
                val failedToScore = matchStats?.widgets?.failedToScore
                val homeTeam = failedToScore?.data?.homeTeam
                val awayTeam = failedToScore?.data?.awayTeam
                if (homeTeam != null) {
                    // toInt truncates, so a percent of 66.7 shows as "66%".
                    binding?.homeTeamLeftLabel?.text = "${(homeTeam.home.percent).toInt()}%"
                    binding?.homeTeamRightLabel?.text = "${(homeTeam.away.percent).toInt()}%"
                    binding?.homeTeamPlayedLabel?.text = "Played\n${homeTeam.played}"
                    setChartValue(
                        binding?.homeTeamChart,
                        Pair(homeTeam.home.score, homeTeam.away.score),
                        Pair(homeTeam.home.score, homeTeam.away.score)
                    )
                }

                if (awayTeam != null) {
                    binding?.awayTeamLeftLabel?.text = "${(awayTeam.home.percent).toInt()}%"
                    binding?.awayTeamRightLabel?.text = "${(awayTeam.away.percent).toInt()}%"
                    binding?.awayTeamPlayedLabel?.text = "Played\n${awayTeam.played}"
                    setChartValue(
                        binding?.awayTeamChart,
                        Pair(awayTeam.home.score, awayTeam.away.score),
                        Pair(awayTeam.home.score, awayTeam.away.score)
                    )
                }

                // INVISIBLE keeps the chart container's space in the layout while the no-data
                // label is shown.
                if (homeTeam == null) {
                    binding?.noHomeDataAvailable?.show()
                    binding?.homeTeamChartContainer?.visibility = View.INVISIBLE

                } else {
                    binding?.homeTeamChartContainer?.show()
                    binding?.noHomeDataAvailable?.hide()
                }

                if (awayTeam == null) {
                    binding?.noAwayDataAvailableLabel?.show()
                    binding?.awayTeamChartContainer?.visibility = View.INVISIBLE

                } else {
                    binding?.noAwayDataAvailableLabel?.hide()
                    binding?.awayTeamChartContainer?.show()
                }
            } catch (ex: Exception) {
                ex.printStackTrace()
            }
        }
    }

    /**
     * Draws a 200 degree arc instead of a full circle, with touch, rotation, legend and
     * description off so the chart is display only.
     */
    private fun configHomePieChart() {
        binding?.homeTeamChart?.apply {
            maxAngle = 200F
            rotationAngle = -190F
            legend.isEnabled = false
            transparentCircleRadius = 0F
            description.isEnabled = false
            holeRadius = 60F
            isTouchEnabled = false
            isRotationEnabled = false
            setEntryLabelTextSize(9F)
        }
    }

    private fun configAwayPieChart() {
        binding?.awayTeamChart?.apply {
            maxAngle = 200F
            rotationAngle = -190F
            legend.isEnabled = false
            transparentCircleRadius = 0F
            description.isEnabled = false
            holeRadius = 60F
            isTouchEnabled = false
            isRotationEnabled = false
            setEntryLabelTextSize(9F)
        }
    }

    /**
     * Builds two slices, green first and red second; labelData supplies the slice labels,
     * truncated to whole numbers.
     */
    private fun setChartValue(
        chart: PieChart?,
        data: Pair<Float, Float>,
        labelData: Pair<Float, Float>
    ) {
        val entities = mutableListOf<PieEntry>()
        val (firstParameter, secondParameter) = data
        val (label1, label2) = labelData
        val baseLabel1 = label1.toInt().toString()
        val baseLabel2 = label2.toInt().toString()
        // Equal slices when both values are zero so the chart still renders
        if (firstParameter == 0F && secondParameter == 0F) {
            // With both values zero, a pie of zero total would have nothing to draw, so two equal
            // slices of 1 are used instead while the labels still read "0" and "0".
            entities.add(PieEntry(1f, baseLabel1))
            entities.add(PieEntry(1f, baseLabel2))
        } else {
            // Slice sizes are relative, so scores 3 and 1 fill 75% and 25% of the arc, labelled
            // "3" and "1".
            entities.add(PieEntry(firstParameter, baseLabel1))
            entities.add(PieEntry(secondParameter, baseLabel2))
        }

        val dataSet = PieDataSet(entities, null).apply {
            // The colors are resource ids, resolved to actual colors through the fragment's
            // context.
            setColors(intArrayOf(R.color.bettingStatsGreen, R.color.bettingStatsRed), context)
            setDrawValues(false)
        }

        val data = PieData(dataSet)
        chart?.data = data
        // invalidate forces a redraw so the new data shows at once.
        chart?.invalidate()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Releases the views so the fragment does not hold them after its view is gone.
        binding = null
    }

    companion object {
        @JvmStatic
        fun newInstance() = FailedToScoreWidget()
    }
}
