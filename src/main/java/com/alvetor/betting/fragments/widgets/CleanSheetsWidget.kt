/*
 * Shows clean-sheet figures for the home and away teams as two partial pie charts, each with
 * percentage labels and a played count. The shared MatchStatsViewModel is found in onViewCreated
 * by walking up from the parent fragment's view to an enclosing ConstraintLayout and taking the
 * fragment that owns it. Both charts get the same styling, then each matchData emission fills
 * labels and chart entries per team through setChartValue. It also switches each team between its
 * chart and a no-data label.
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

/**
 * This class represents Match stats clean sheets widget.
 *
 * @see Fragment
 */
class CleanSheetsWidget : Fragment(R.layout.failed_to_score_widget_layout) {

    /**
     * Set in onViewCreated and cleared in onDestroyView; every use goes through safe calls, so a
     * late observer callback after the view is gone changes nothing.
     */
    private var binding: FailedToScoreWidgetLayoutBinding? = null

    /**
     * Stays null when the lookup below fails, in which case no observer is registered and the
     * charts stay styled but empty.
     */
    private var matchStatsViewModel: MatchStatsViewModel? = null

    /**
     * This method represents Fragment's event handler called when Fragment's view is created.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding = FailedToScoreWidgetLayoutBinding.bind(view)
        // Obtain view model instance from the enclosing match stats fragment
        try {
            // Each cast assumes a fixed view nesting; a null or differently typed view throws, and
            // the catch below absorbs it.
            val parentLayout = requireParentFragment().view as LinearLayout
            val hostFragmentContainer = parentLayout.parent as FragmentContainerView
            val statsFragmentContainer = hostFragmentContainer.parent.parent.parent as ConstraintLayout
            // findFragment throws if no fragment owns this view or one of its ancestors, which
            // also lands in the catch.
            val statsFragment = statsFragmentContainer.findFragment<Fragment>()
            if(statsFragment is MatchStatsFragment) {
                // Scoping the provider to that fragment returns the view model instance held in
                // its store, so this widget shares data with it.
                matchStatsViewModel = ViewModelProvider(statsFragment).get(MatchStatsViewModel::class.java)
            }
        } catch (exception: Exception) {
            // The error is only logged; setup continues without data.
            exception.printStackTrace()
        }
        //layout setup
        binding?.widgetHeader?.text = getString(R.string.clean_sheets)
        // Setting up pie charts
        binding?.homeTeamChart?.apply {
            // A 200 degree sweep rotated by -190 draws an arc rather than a full circle.
            maxAngle = 200f
            rotationAngle = -190f
            legend?.isEnabled = false
            setTransparentCircleRadius(0F)
            description?.isEnabled = false
            holeRadius = 60f
            isTouchEnabled = false
            isRotationEnabled = false
            setEntryLabelTextSize(9f)
        }
        // Styled exactly like the home chart so the two arcs match.
        binding?.awayTeamChart?.apply {
            maxAngle = 200f
            rotationAngle = -190f
            legend?.isEnabled = false
            setTransparentCircleRadius(0F)
            description?.isEnabled = false
            holeRadius = 60f
            isTouchEnabled = false
            isRotationEnabled = false
            setEntryLabelTextSize(9f)
        }
        // Observe data from view model
        matchStatsViewModel?.matchData?.observe(viewLifecycleOwner) { data ->
            try {
                // A null anywhere along this chain leaves both team objects null and shows the
                // no-data state for both.
                val failedToScoreDTO = data?.widgets?.cleanSheets
                val homeTeamDTO = failedToScoreDTO?.data?.homeTeam
                val awayTeamDTO = failedToScoreDTO?.data?.awayTeam
                if (homeTeamDTO != null) {
                    // toInt truncates, so 66.7 shows as "66%".
                    binding?.homeTeamLeftLabel?.text = "${homeTeamDTO.home.percent.toInt()}%"
                    binding?.homeTeamRightLabel?.text = "${homeTeamDTO.away.percent.toInt()}%"
                    binding?.homeTeamPlayedLabel?.text = "Played\n${homeTeamDTO.played}"
                    // The same score pair is passed as values and labels, so each slice is
                    // labelled with its own truncated score.
                    setChartValue(binding?.homeTeamChart,
                        Pair(homeTeamDTO.home.score, homeTeamDTO.away.score),
                        Pair(homeTeamDTO.home.score, homeTeamDTO.away.score))
                }
                if (awayTeamDTO != null) {
                    binding?.awayTeamLeftLabel?.text = "${awayTeamDTO.home.percent.toInt()}%"
                    binding?.awayTeamRightLabel?.text = "${awayTeamDTO.away.percent.toInt()}%"
                    binding?.awayTeamPlayedLabel?.text = "Played\n${awayTeamDTO.played}"
                    setChartValue(binding?.awayTeamChart,
                        Pair(awayTeamDTO.home.score, awayTeamDTO.away.score),
                        Pair(awayTeamDTO.home.score, awayTeamDTO.away.score))
                }
                // The container is made INVISIBLE directly instead of through hide().
                if (homeTeamDTO == null) {
                    binding?.noHomeDataAvailable?.show()
                    binding?.homeTeamChartContainer?.visibility = View.INVISIBLE
                } else {
                    binding?.homeTeamChartContainer?.show()
                    binding?.noHomeDataAvailable?.hide()
                }
                if (awayTeamDTO == null) {
                    binding?.noAwayDataAvailableLabel?.show()
                    binding?.awayTeamChartContainer?.visibility = View.INVISIBLE
                } else {
                    binding?.noAwayDataAvailableLabel?.hide()
                    binding?.awayTeamChartContainer?.show()
                }
            } catch (exception: Exception) {
                // A failure mid-update is only logged and can leave some views updated and others
                // not.
                exception.printStackTrace()
            }
        }
    }

    /**
     * This method sets value to particular pie chart.
     *
     * @param pieChart of PieChart type
     * @param values of Pair<Float, Float> type
     * @param labelValues of Pair<Float, Float> type
     */
    private fun setChartValue(pieChart: PieChart?, values: Pair<Float, Float>,
                              labelValues: Pair<Float, Float>) {
        val entries = ArrayList<PieEntry>()
        val first = values.first
        val second = values.second
        val firstLabel = labelValues.first.toInt().toString()
        val secondLabel = labelValues.second.toInt().toString()
        // Two zero scores would give an empty pie, so two equal slices of 1 are drawn instead,
        // still labelled "0". Scores 3 and 1 give slices of 75% and 25% of the arc.
        if (first == 0f && second == 0f) {
            entries.add(PieEntry(1f, firstLabel))
            entries.add(PieEntry(1f, secondLabel))
        } else {
            entries.add(PieEntry(first, firstLabel))
            entries.add(PieEntry(second, secondLabel))
        }
        val dataSet = PieDataSet(entries, null)
        // Colour resource ids are resolved against the context, giving green to the first slice
        // and red to the second.
        dataSet.setColors(intArrayOf(R.color.bettingStatsGreen, R.color.bettingStatsRed), context)
        // Numeric slice values are hidden; only the entry labels appear.
        dataSet.setDrawValues(false)
        val data = PieData(dataSet)
        pieChart?.data = data
        // Forces a redraw so the new data shows immediately.
        pieChart?.invalidate()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    companion object {
        /**
         * This method is used to create new instance of CleanSheetsWidget
         *
         * @returns CleanSheetsWidget
         */
        @JvmStatic
        fun newInstance(): CleanSheetsWidget  {
            // Takes no arguments; the widget finds its data source itself when its view is
            // created.
            return CleanSheetsWidget()
        }
    }
}
