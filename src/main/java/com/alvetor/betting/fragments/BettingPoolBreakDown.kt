/*
 * Shows a ticket's pool breakdown using data from the BettingDetailViewModel that the parent
 * fragment shares. onViewCreated binds the views and adapters, then observes ticketDetail. Each
 * emission rebuilds the prize distribution list, sets the read-only total-units bar, and feeds
 * both the prize tag strip and the result list, with WIN prizes ordered first. Tapping a tag
 * points the result adapter at that prize, using the latest stored response. makeLinGraph plots
 * the prize amount per remaining unit across pool history, and it needs onViewCreated to have
 * bound lineChart first.
 */
package com.alvetor.betting.fragments

import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.SeekBar
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.alvetor.arsenal.R
import com.alvetor.betting.adapters.BettingDetailPoolPrizeAdapter
import com.alvetor.betting.adapters.BettingPoolBreakDownResultAdapter
import com.alvetor.betting.adapters.BettingSelectionFTPoolTagAdapter
import com.alvetor.betting.model.PoolHistory
import com.alvetor.betting.model.Prizes
import com.alvetor.betting.model.TicketDetailResponse
import com.alvetor.betting.viewmodel.BettingDetailViewModel
import com.github.mikephil.charting.charts.LineChart
import com.github.mikephil.charting.components.XAxis
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.data.LineData
import com.github.mikephil.charting.data.LineDataSet
import com.github.mikephil.charting.formatter.IndexAxisValueFormatter
import com.github.mikephil.charting.formatter.ValueFormatter
import java.text.NumberFormat
import java.util.Currency

/*
 *  Pool breakdown of a ticket: prize distribution, total units and results per prize
 * */
class BettingPoolBreakDown : Fragment() {
    lateinit var lineChart: LineChart
    lateinit var totalUnitValue: TextView
    lateinit var totalUnitSeekBar : SeekBar
    lateinit var totalSeekBarContainer: LinearLayout
    lateinit var poolDbTitleContainer: LinearLayout
    lateinit var poolResultTitleContainer: RelativeLayout
    lateinit var poolDistributionRecyclerView : RecyclerView
    /**
     * Created fresh on each emission whose pool qualifies for the distribution list, so it stays
     * unset while no emission has qualified.
     */
    lateinit var bettingDetailDistributionAdapter : BettingDetailPoolPrizeAdapter
    lateinit var bettingPoolBreakDownResultAdapter : BettingPoolBreakDownResultAdapter
    lateinit var bettingSelectionFTPoolTagAdapter: BettingSelectionFTPoolTagAdapter
    lateinit var bettingDetailViewModel: BettingDetailViewModel
    lateinit var historyTagList: RecyclerView
    /**
     * Holds the latest emitted response, and the tag click listener reads it from here. A tap
     * after a newer emission therefore uses the newer ticket, not the one the listener was created
     * with.
     */
    lateinit var ticketDetailResponse : TicketDetailResponse

    lateinit var betResult: RecyclerView

    /**
     * newInstance takes no arguments because all data comes from the parent fragment's ViewModel,
     * so this fragment must be hosted as a child fragment.
     */
    companion object {
        @JvmStatic
        fun newInstance() = BettingPoolBreakDown()
    }


    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {
        // attachToRoot is false because the fragment manager attaches the returned view to the
        // container itself.
        return layoutInflater.inflate(R.layout.betting_poolbreakdown_fragment_layout, container, false)
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        poolDistributionRecyclerView = view.findViewById(R.id.poolDistributionRecyclerView)
        poolDistributionRecyclerView.layoutManager = LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false)
        poolDbTitleContainer = view.findViewById(R.id.poolDbTitleContainer)
        totalSeekBarContainer = view.findViewById(R.id.totalSeekBarContainer)
        poolResultTitleContainer = view.findViewById(R.id.poolResultTitleContainer)
        betResult =  view.findViewById(R.id.betResult)
        totalUnitSeekBar = view.findViewById(R.id.totalUnitSeekBar)
        // Consume touches so the SeekBar can't be dragged
        totalUnitSeekBar.setOnTouchListener { v, event -> true }
        totalUnitValue= view.findViewById(R.id.totalUnitValue)
        lineChart = view.findViewById(R.id.lineChart)
        betResult.layoutManager = LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false)
        bettingPoolBreakDownResultAdapter = BettingPoolBreakDownResultAdapter()
        betResult.adapter = bettingPoolBreakDownResultAdapter
        historyTagList = view.findViewById(R.id.historyTagList)
        bettingSelectionFTPoolTagAdapter = BettingSelectionFTPoolTagAdapter()
        historyTagList.adapter = bettingSelectionFTPoolTagAdapter
        // Scoping the provider to the parent fragment shares one ViewModel instance with the
        // parent, and requireParentFragment throws IllegalStateException if this fragment has no
        // parent.
        bettingDetailViewModel = ViewModelProvider(requireParentFragment()).get(BettingDetailViewModel::class.java)
        // Because the observer is tied to viewLifecycleOwner, it stops when the view is destroyed,
        // and the last value is delivered again once the view is recreated.
        bettingDetailViewModel.ticketDetail.observe(viewLifecycleOwner, { ticketDetailResponse ->
            this.ticketDetailResponse = ticketDetailResponse
            // The distribution list appears only when prizes exist and the status is OPEN or
            // OFFICIAL. Any other status hides its header and list, while the result section below
            // can still show.
            if (ticketDetailResponse.pool.prizes.isNotEmpty() && (ticketDetailResponse.pool.status=="OPEN" || ticketDetailResponse.pool.status=="OFFICIAL")
            ) {
                // Two passes give a stable partition. For example, [PLACE, WIN, SHOW, WIN] becomes
                // [WIN, WIN, PLACE, SHOW], and order within each group is kept.
                val prizeList = ArrayList<Prizes>()
                for (i in ticketDetailResponse.pool.prizes) {
                    if (i.prize_type_code == "WIN")
                        prizeList.add(i)
                }
                for (i in ticketDetailResponse.pool.prizes) {
                    if (i.prize_type_code != "WIN")
                        prizeList.add(i)
                }
                println("Pool Prizes:- $prizeList")
                poolDbTitleContainer.visibility = View.VISIBLE
                poolDistributionRecyclerView.visibility = View.VISIBLE
                // A new adapter is built and attached on each qualifying emission rather than
                // updating the existing one.
                bettingDetailDistributionAdapter = BettingDetailPoolPrizeAdapter()
                bettingDetailDistributionAdapter.ticketDetailResponse = ticketDetailResponse
                bettingDetailDistributionAdapter.prizesList = prizeList
                poolDistributionRecyclerView.adapter = bettingDetailDistributionAdapter
                bettingDetailDistributionAdapter.notifyDataSetChanged()
            } else {
                poolDbTitleContainer.visibility = View.GONE
                poolDistributionRecyclerView.visibility = View.GONE
            }
            // num_units is converted with toInt() because the %d format needs an integer argument.
            totalUnitValue.text = String.format("%d Units", *arrayOf(ticketDetailResponse.pool.num_units.toInt()))
            // With zero units, max and progress are both 1, so the bar draws full instead of an
            // empty 0-of-0 range. Otherwise max equals progress, so 250 units gives 250/250 and
            // the bar is always drawn full.
            if (ticketDetailResponse.pool.num_units.toInt() == 0) {
                totalUnitSeekBar.max = 1
                totalUnitSeekBar.progress = 1
            } else {
                totalUnitSeekBar.max = ticketDetailResponse.pool.num_units.toInt()
                totalUnitSeekBar.progress = ticketDetailResponse.pool.num_units.toInt()
            }
            // Hide the SeekBar thumb
            totalUnitSeekBar.thumb.mutate().alpha = 0
            // The custom progress drawable replaces the default one on every emission.
            totalUnitSeekBar.progressDrawable = resources.getDrawable(R.drawable.betting_result_seek_bar_totalunit)
            bettingSelectionFTPoolTagAdapter.ticketDetailResponse = ticketDetailResponse
            // The result section depends only on prizes being non-empty, whatever the pool status.
            if (ticketDetailResponse.pool.prizes.isNotEmpty()) {
                betResult.visibility= View.VISIBLE
                val prizeList = ArrayList<Prizes>()
                for (i in ticketDetailResponse.pool.prizes) {
                    if (i.prize_type_code == "WIN")
                        prizeList.add(i)
                }
                for (i in ticketDetailResponse.pool.prizes) {
                    if (i.prize_type_code != "WIN")
                        prizeList.add(i)
                }
                bettingSelectionFTPoolTagAdapter.tagValues = prizeList
                bettingSelectionFTPoolTagAdapter.ticketDetailResponse = ticketDetailResponse
                // Resetting the highlight to the first tag matches prizeList[0], which is given to
                // the result adapter below, so the selected tag and the shown result agree.
                bettingSelectionFTPoolTagAdapter.selectedPosition = 0
                bettingSelectionFTPoolTagAdapter.notifyDataSetChanged()
                // This listener is replaced on every emission. It repeats the initial setup below
                // for the tapped prize, again passing only official legs.
                bettingSelectionFTPoolTagAdapter.itemClickListener = { prize ->
                    bettingPoolBreakDownResultAdapter.ticketDetailResponse = this.ticketDetailResponse
                    bettingPoolBreakDownResultAdapter.historyList = this.ticketDetailResponse.pool.history
                    bettingPoolBreakDownResultAdapter.prizes = prize
                    bettingPoolBreakDownResultAdapter.legs = this.ticketDetailResponse.pool.legs.filter { legs -> legs.official }
                    bettingPoolBreakDownResultAdapter.notifyDataSetChanged()
                }
                bettingPoolBreakDownResultAdapter.ticketDetailResponse = ticketDetailResponse
                bettingPoolBreakDownResultAdapter.historyList = ticketDetailResponse.pool.history
                // The non-empty guard makes index 0 valid. It is the first WIN prize if one
                // exists, or else the first prize of another type.
                bettingPoolBreakDownResultAdapter.prizes = prizeList[0]
                bettingPoolBreakDownResultAdapter.legs = ticketDetailResponse.pool.legs.filter { legs -> legs.official }
                bettingPoolBreakDownResultAdapter.notifyDataSetChanged()
            } else {
                betResult.visibility= View.GONE
            }
        })
    }

    /**
     * Each history entry with positive remaining_units, taken while the prize amount is positive,
     * yields a point whose y is amount divided by remaining_units. The x values are sequential
     * indexes, and each label is that entry's remaining_units. For example, amount 1000 with
     * remaining 50 and then 20 gives points (0, 20) and (1, 50) with labels "50" and "20".
     */
    fun makeLinGraph(prizes: Prizes, historyData : List<PoolHistory>) {
        val lineEntries: MutableList<Entry> = ArrayList()
        var xValue = 0f
        val labelList: MutableList<String> = ArrayList()
        for (history: PoolHistory in historyData) {
            if (history.remaining_units>0 && prizes.amount>0) {
                val potVal = prizes.amount / history.remaining_units
                lineEntries.add(Entry(xValue, potVal.toFloat()))
                // x advances only for kept entries, so skipped history leaves no gap and the
                // indexes stay aligned with labelList.
                xValue++
                labelList.add("${history.remaining_units}")
            }
        }
        println("Graph Entry Data:- $lineEntries")
        val lDataSet = LineDataSet(lineEntries, "")
        lDataSet.setDrawFilled(false)
        lDataSet.setDrawHighlightIndicators(true)
        // Point labels are drawn as GBP amounts through MyValueFormatter instead of raw floats.
        lDataSet.valueFormatter = MyValueFormatter()
        lDataSet.valueTextColor = Color.parseColor("#535353")
        lDataSet.valueTextSize = 13f
        lDataSet.lineWidth = 1.95f
        lDataSet.circleRadius = 5f
        lDataSet.color = Color.parseColor("#223A7B")
        lDataSet.setDrawCircleHole(true)
        lDataSet.setDrawCircles(true)
        // Set the color to use for the
        // indicator lines
        lDataSet.highLightColor = Color.BLUE
        lDataSet.setDrawValues(true)
        val lData = LineData(lDataSet)
        lineChart.xAxis.mLabelWidth = 30
        lineChart.xAxis.textSize = 12f
        lineChart.xAxis.textColor = Color.parseColor("#535353")
        lineChart.xAxis.mLabelHeight = 10
        lineChart.xAxis.setAvoidFirstLastClipping(true)
        // A granularity of 1 keeps one x label per integer index, so IndexAxisValueFormatter never
        // repeats or interpolates a label.
        lineChart.xAxis.granularity = 1f
        lineChart.xAxis.setDrawLabels(true)
        lineChart.xAxis.position = XAxis.XAxisPosition.TOP
        // The label count equals the number of kept points, so each point gets its own
        // remaining-units label.
        lineChart.xAxis.labelCount = labelList.size
        lineChart.xAxis.valueFormatter = IndexAxisValueFormatter(labelList)
        lineChart.description.text = "Remaining Units"
        lineChart.xAxis.setDrawGridLines(true)
        lineChart.axisLeft.setDrawGridLines(false)
        lineChart.data = lData
        lineChart.xAxis.axisLineColor = Color.WHITE
        lineChart.setBackgroundColor(Color.WHITE)
        lineChart.isAutoScaleMinMaxEnabled = true
        lineChart.setDrawMarkerViews(true)
        lineChart.legend.isEnabled = false
        // invalidate redraws the chart with the new data, and animateXY then animates both axes
        // over 300 ms each.
        lineChart.invalidate()
        lineChart.animateXY(300, 300)
    }

    /**
     * For example, lineCount 3 with "£2.00" gives "3 X £2.00".
     */
    fun getFormattedLineText(lineCount: Int, currencyText: String): String {
        return String.format("%d X %s", lineCount, currencyText)
    }

    /**
     * The currency is fixed to GBP, while the symbol placement and grouping follow the device's
     * default locale. In a UK locale, 1234.5 formats as £1,234.50.
     */
    fun getFormattedAmount(value: Double): String {
        val formatter = NumberFormat.getCurrencyInstance()
        formatter.maximumFractionDigits = 2
        formatter.currency = Currency.getInstance("GBP")
        return formatter.format(value)
    }

    /**
     * As a nested class rather than an inner one, it has no access to the fragment, so it keeps
     * its own copy of the GBP formatting.
     */
    class MyValueFormatter : ValueFormatter() {

        override fun getPointLabel(entry: Entry?): String {
            // The !! throws if the chart passes a null entry. The Float y is widened to Double, so
            // 20f is shown as £20.00 in a UK locale.
            return getFormattedAmount(entry?.y!!.toDouble())
        }

        fun getFormattedAmount(value: Double): String {
            val formatter = NumberFormat.getCurrencyInstance()
            formatter.maximumFractionDigits = 2
            formatter.currency = Currency.getInstance("GBP")
            return formatter.format(value)
        }


    }

}
