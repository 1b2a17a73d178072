/*
 * Fragment that shows two half-ring pie charts of average goals scored versus conceded, one for
 * the home team and one for the away team. On view creation it binds the layout, climbs the view
 * hierarchy to find the enclosing MatchStatsFragment, and borrows that fragment's
 * MatchStatsViewModel. It then styles both charts the same way. It observes the view model's match
 * data for the view's lifetime. Each emission passes each side's scored/conceded pair to
 * setChartValue, writes the numbers into the labels, and switches each side between its chart
 * container and its no-data label.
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
import com.alvetor.arsenal.databinding.AverageGoalsWidgetLayoutBinding
import com.alvetor.betting.fragments.MatchStatsFragment
import com.alvetor.betting.utils.hide
import com.alvetor.betting.utils.makeInvisible
import com.alvetor.betting.utils.show
import com.alvetor.androidmatch.viewmodels.MatchStatsViewModel
import com.github.mikephil.charting.charts.PieChart
import com.github.mikephil.charting.data.PieData
import com.github.mikephil.charting.data.PieDataSet
import com.github.mikephil.charting.data.PieEntry

class AverageGoalsWidget : Fragment(R.layout.average_goals_widget_layout) {
    /**
     * Nullable so it can be cleared in onDestroyView; every access uses a safe call, so late
     * callbacks do nothing.
     */
    private var binding: AverageGoalsWidgetLayoutBinding? = null
    /**
     * Stays null if the hierarchy walk throws or the found fragment is not a MatchStatsFragment.
     * In that case no observer is registered and the charts stay empty.
     */
    private var matchStatsViewModel: MatchStatsViewModel? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding = AverageGoalsWidgetLayoutBinding.bind(view)

        try {
            // Walk up the view hierarchy to reach the layout owned by the MatchStatsFragment
            val parentLayout = requireParentFragment().view as LinearLayout
            // Each cast assumes an exact nesting. The parent fragment's root is a LinearLayout
            // inside a FragmentContainerView, and three parents above that is a ConstraintLayout.
            // Any mismatch throws ClassCastException, which the catch below prints.
            val container = parentLayout.parent as FragmentContainerView
            val rootLayout = container.parent.parent.parent as ConstraintLayout
            // findFragment returns the fragment whose view is, or contains, this root layout.
            val fragment = rootLayout.findFragment<Fragment>()
            if (fragment is MatchStatsFragment) {
                // Scoping the provider to that fragment returns its existing view model instance,
                // so this widget reads the same match data instead of a fresh copy.
                matchStatsViewModel = ViewModelProvider(fragment).get(
                    MatchStatsViewModel::class.java
                )
            }
        } catch (ex: Exception) {
            ex.printStackTrace()
        }

        // maxAngle 200 limits the pie to a 200-degree arc, and rotationAngle -190 sets where the
        // arc starts. Touch and rotation are off so the gauge stays fixed.
        binding?.averageGoalsChartHome?.maxAngle = 200f
        binding?.averageGoalsChartHome?.rotationAngle = -190f
        binding?.averageGoalsChartHome?.legend?.isEnabled = false
        binding?.averageGoalsChartHome?.transparentCircleRadius = 0f
        binding?.averageGoalsChartHome?.description?.isEnabled = false
        binding?.averageGoalsChartHome?.holeRadius = 60f
        binding?.averageGoalsChartHome?.setTouchEnabled(false)
        binding?.averageGoalsChartHome?.setRotationEnabled(false)

        // Same settings as the home chart so both gauges look identical.
        binding?.averageGoalsChartAway?.maxAngle = 200f
        binding?.averageGoalsChartAway?.rotationAngle = -190f
        binding?.averageGoalsChartAway?.legend?.isEnabled = false
        binding?.averageGoalsChartAway?.transparentCircleRadius = 0f
        binding?.averageGoalsChartAway?.description?.isEnabled = false
        binding?.averageGoalsChartAway?.holeRadius = 60f
        binding?.averageGoalsChartAway?.setTouchEnabled(false)
        binding?.averageGoalsChartAway?.setRotationEnabled(false)

        // Bound to viewLifecycleOwner so the observer stops when the view is destroyed and is not
        // doubled when the view is recreated.
        matchStatsViewModel?.matchData?.observe(viewLifecycleOwner) { data ->
            try {
                val averageGoalsData = data?.widgets?.averageGoals
                val homeTeam = averageGoalsData?.data?.homeTeam
                val awayTeam = averageGoalsData?.data?.awayTeam
                if (homeTeam != null) {
                    setChartValue(
                        binding?.averageGoalsChartHome,
                        Pair(
                            homeTeam.scored,
                            homeTeam.conceded
                        )
                    )
                    binding?.averageGoalsHomeLeftLabel?.text = homeTeam.scored.toString()
                    binding?.averageGoalsHomeRightLabel?.text = homeTeam.conceded.toString()
                }

                if (awayTeam != null) {
                    setChartValue(
                        binding?.averageGoalsChartAway,
                        Pair(
                            awayTeam.scored,
                            awayTeam.conceded
                        )
                    )
                    binding?.averageGoalsAwayLeftLabel?.text = awayTeam.scored.toString()
                    binding?.averageGoalsAwayRightLabel?.text = awayTeam.conceded.toString()
                }

                // Visibility is set on every emission, so a side whose stats become null later
                // also swaps its chart for the no-data label.
                if (homeTeam == null) {
                    binding?.noHomeDataAvailable?.show()
                    binding?.homeTeamChartContainer?.makeInvisible()
                } else {
                    binding?.noHomeDataAvailable?.hide()
                    binding?.homeTeamChartContainer?.show()
                }

                if (awayTeam == null) {
                    binding?.noAwayDataAvailableLabel?.show()
                    binding?.awayTeamChartContainer?.makeInvisible()
                } else {
                    binding?.noAwayDataAvailableLabel?.hide()
                    binding?.awayTeamChartContainer?.show()
                }
            } catch (e: Exception) {
                // Any exception while reading the nested data is printed, and the rest of that
                // emission is skipped, leaving the earlier display.
                e.printStackTrace()
            }
        }
    }

    /**
     * Builds a two-slice set, green for scored and red for conceded. For example, 1.5 scored and
     * 0.5 conceded fill 75% and 25% of the arc.
     */
    fun setChartValue(chart: PieChart?, data: Pair<Float, Float>) {
        val entries = mutableListOf<PieEntry>()
        val (scored, conceded) = data
        // Two zero values would give an empty pie, so two equal placeholder slices of 1 draw an
        // even split instead.
        if (scored == 0f && conceded == 0f) {
            entries.add(PieEntry(1f))
            entries.add(PieEntry(1f))
        } else {
            entries.add(PieEntry(scored))
            entries.add(PieEntry(conceded))
        }
        val dataSet = PieDataSet(entries, null)
        // These are color resource ids; this overload resolves them through the context.
        dataSet.setColors(
            intArrayOf(R.color.bettingStatsGreen, R.color.bettingStatsRed),
            context
        )
        // The numbers appear in the text labels, so the slices draw no values.
        dataSet.setDrawValues(false)
        val chartData = PieData(dataSet)
        chart?.data = chartData
        // Forces a redraw with the new data.
        chart?.invalidate()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    companion object {
        @JvmStatic
        fun newInstance() = AverageGoalsWidget()
    }
}
