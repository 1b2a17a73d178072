/*
 * Shows each leg of a pool ticket as one RecyclerView row, using one row layout for HDA and BTTS
 * pools and another for every other pool type. All rows read from the shared ticketDetailResponse,
 * which the caller must set before the list is laid out. The ticket's selections string is split
 * by "/" into one segment per leg and by "," into that leg's picks, so the segment at a row's
 * position drives that row's buttons. Binding also fills team names, kit icons, match status, time
 * or league label, score and unit distribution. A tap on a row passes that row's leg to the
 * callback set through setItemSelectionCallback.
 */
package com.alvetor.betting.adapters

import android.content.Context
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.alvetor.arsenal.App
import com.alvetor.arsenal.R
import com.alvetor.betting.model.PoolLegs
import com.alvetor.betting.model.TicketDetailResponse
import com.alvetor.betting.utils.convertServerTimeToLocalEstimated
import com.nex3z.flowlayout.FlowLayout
import com.squareup.picasso.Picasso
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone

/**
 * Holds no list of its own: the row count, view types and bound content all come from
 * ticketDetailResponse at call time, so replacing that field needs a data-set change notification
 * to redraw.
 */
class BettingDetailSelectionLegAdapter() : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Null means no ticket yet: getItemCount then returns 0 and getItemViewType returns the
     * HDA/BTTS type.
     */
    var ticketDetailResponse: TicketDetailResponse? = null
    /**
     * May stay null, in which case row taps do nothing; when set it can still receive null if the
     * tapped position no longer maps to a leg.
     */
    private var itemSelectionCallback: ((PoolLegs?) -> Unit)? = null
    /**
     * Captured in onCreateViewHolder and later used to inflate the correct-score pick buttons in
     * onBindViewHolder, so it is only non-null once at least one holder has been created.
     */
    var context : Context ? = null
    /**
     * The two view-type values only need to differ from each other; getItemViewType returns one of
     * them and onCreateViewHolder treats any value other than this one as the correct-score
     * layout.
     */
    val HDA_BTTS_VIEWTYPE = 1
    var CS_VIEWTYPE = 2

    /**
     * Replaces any earlier callback; the view holders read the field at tap time, so a new
     * callback also applies to rows already on screen.
     */
    fun setItemSelectionCallback(value: (PoolLegs?) -> Unit) {
        itemSelectionCallback = value
    }

    /**
     * Records the parent's context before inflating so that onBindViewHolder can inflate child
     * pick buttons with it.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        context = parent.context
        if (viewType == HDA_BTTS_VIEWTYPE) {
            val view = LayoutInflater.from(parent.context)
                .inflate(R.layout.bet_detail_selection_item_layout, parent,false)
            return HDABTTSViewHolder(view)
        }
        else{
            val view = LayoutInflater.from(parent.context)
                .inflate(R.layout.correct_score_selection_list_item, parent,false)
            return CSViewHolder(view)
        }
    }

    /**
     * The type depends only on the pool's type_code, so every row of one ticket gets the same
     * layout: "HDA" or "BTTS" gives HDA_BTTS_VIEWTYPE and any other code, including a null pool,
     * gives CS_VIEWTYPE.
     */
    override fun getItemViewType(position: Int): Int {
        ticketDetailResponse?: return HDA_BTTS_VIEWTYPE
        println("Legs Count:- "+ticketDetailResponse?.pool?.legs?.size!!)
        if (ticketDetailResponse?.pool?.type_code=="HDA" || ticketDetailResponse?.pool?.type_code=="BTTS") {
            return HDA_BTTS_VIEWTYPE
        }else{
           return CS_VIEWTYPE
        }
    }

    /**
     * Binds shared parts first (kit icons), then branches on the holder class; each branch resets
     * every view it may change (visibility, text, background, child views), because recycled
     * holders still carry the previous row's state.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {


        //Home team Icon
        val teamIconImageView1: ImageView = holder.itemView.findViewById(R.id.bet_selection_item_team_icon_1)
        //Away team Icon
        val teamIconImageView2: ImageView = holder.itemView.findViewById(R.id.bet_selection_item_team_icon_2)

        // alvetorData carries the kit icon URLs and, further down, alvetorMatch with league name
        // and match minute.
        val competitors = ticketDetailResponse?.pool?.legs?.get(position)?.alvetorData
        // Cancelling any pending Picasso load first stops an image requested for the row this
        // holder showed before from arriving late and overwriting this row.
        Picasso.with(App.getContext()).cancelRequest(teamIconImageView1)
        Picasso.with(App.getContext()).cancelRequest(teamIconImageView2)
        teamIconImageView1.setImageDrawable(null)
        teamIconImageView2.setImageDrawable(null)

        competitors?.let{
             //Home Team Kit Icon
            it.localTeam.homeKitIcon.let{
                // Blank URLs are skipped; the ImageView was already cleared above, so a recycled
                // row shows no icon.
                if(it.isNotEmpty() && !it.isBlank()){
                    Picasso.with(App.getContext())
                        .load(it)
                        .into(teamIconImageView1)
                }
            }
            //Away Team Kit Icon
            it.awayTeam.awayKitIcon.let{
                if(it.isNotEmpty() && !it.isBlank()){
                    Picasso.with(App.getContext())
                        .load(it)
                        .into(teamIconImageView2)
                }
            }
        }
        // Holder class, not the view type, picks the branch; both come from getItemViewType, so
        // they agree.
        if (holder is HDABTTSViewHolder) {


            // Competitors are matched by their status field; first throws NoSuchElementException
            // if the list has no "Home" or no "Away" entry.
            val sportEventCompetitors = ticketDetailResponse?.pool?.legs?.get(position)?.sport_event?.sport_event_competitors

            val winStateOneButton: Button = holder.itemView.findViewById(R.id.bet_selection_item_toggle_1)
            val winStateXButton: Button = holder.itemView.findViewById(R.id.bet_selection_item_toggle_x)
            val winStateTwoButton: Button = holder.itemView.findViewById(R.id.bet_selection_item_toggle_2)

            // All three pick buttons start hidden; only the picks found in this leg's selection
            // segment make one visible again.
            winStateOneButton.visibility = View.GONE
            winStateXButton.visibility = View.GONE
            winStateTwoButton.visibility = View.GONE
            sportEventCompetitors?.let{list->
                val homeTeamName = list.first{ it.status == "Home" }.name
                holder.itemView.findViewById<TextView>(R.id.bet_selection_home_team_name).text = homeTeamName

                val awayTeamName = list.first{ it.status == "Away" }.name
                holder.itemView.findViewById<TextView>(R.id.bet_selection_item_away_team_label).text = awayTeamName
            }
            // The ticket selections string is split per leg; for "1,3/2" leg 0 gets ["1","3"] and
            // leg 1 gets ["2"]. get(position) throws if the string has fewer "/" segments than
            // there are legs.
            val allSelections = ticketDetailResponse?.selections?.split("/")

            println(allSelections)
            val selectionListForDateMatch = allSelections?.get(position)?.split(",")
            println(selectionListForDateMatch)

            ///Full Time Status
            if (ticketDetailResponse?.pool?.legs?.get(position)?.sport_event?.status == "OFFICIAL") {
                // Status badge: OFFICIAL shows "FT", abandoned (any case) "ABANDONED", IN_PLAY the
                // current match minute with a trailing apostrophe, BREAK "HT"; any other status
                // hides the badge.
                holder.itemView.findViewById<TextView>(R.id.fullTimeIndication).visibility = View.VISIBLE
                holder.itemView.findViewById<TextView>(R.id.fullTimeIndication).text = "FT"
            } else if (ticketDetailResponse?.pool?.legs?.get(position)?.sport_event?.status.equals("abandoned", true)) {
                holder.itemView.findViewById<TextView>(R.id.fullTimeIndication).visibility = View.VISIBLE
                holder.itemView.findViewById<TextView>(R.id.fullTimeIndication).text = "ABANDONED"
            } else if (ticketDetailResponse?.pool?.legs?.get(position)?.sport_event?.status == "IN_PLAY") {
                holder.itemView.findViewById<TextView>(R.id.fullTimeIndication).visibility = View.VISIBLE
                // IN_PLAY needs alvetorMatch to be present, or the !! throws.
                holder.itemView.findViewById<TextView>(R.id.fullTimeIndication).text =
                    "${ticketDetailResponse?.pool?.legs?.get(position)?.alvetorData?.alvetorMatch!!.currentTimeMatch}'"

            }else if (ticketDetailResponse?.pool?.legs?.get(position)?.sport_event?.status == "BREAK") {
                holder.itemView.findViewById<TextView>(R.id.fullTimeIndication).visibility = View.VISIBLE
                holder.itemView.findViewById<TextView>(R.id.fullTimeIndication).text = "HT"
            }
            else {
                holder.itemView.findViewById<TextView>(
                    R.id.fullTimeIndication
                ).visibility = View.GONE
            }

            //Match Time or start and league name
            if (ticketDetailResponse?.pool?.legs?.get(position)?.sport_event?.status == "OFFICIAL") {
                // A finished match shows only the league name, with no start time.
                holder.itemView.findViewById<TextView>(
                    R.id.bet_selection_item_time_label
                ).text =
                    ticketDetailResponse?.pool?.legs?.get(position)?.alvetorData?.alvetorMatch?.leagueName
            } else {
                holder.itemView.findViewById<TextView>(
                    R.id.bet_selection_item_time_label
                ).apply {

                    // Not finished: without a league name only the local start time is shown; live
                    // or at break only the league; otherwise "start | league", e.g. "<local start>
                    // | <league>".
                    if (ticketDetailResponse?.pool?.legs?.get(position)?.alvetorData?.alvetorMatch?.leagueName.isNullOrBlank()) {
                        text = ticketDetailResponse?.pool?.legs?.get(position)?.sport_event?.sched_start?.let {
                            convertServerTimeToLocalEstimated(it)
                        }
                    } else if (ticketDetailResponse?.pool?.legs?.get(position)?.sport_event?.status == "IN_PLAY"
                        || ticketDetailResponse?.pool?.legs?.get(position)?.sport_event?.status == "BREAK"
                    ) {
                        text = ticketDetailResponse?.pool?.legs?.get(position)?.
                            alvetorData?.alvetorMatch?.leagueName

                    } else {
                        text = "${ticketDetailResponse?.pool?.legs?.get(position)?.sport_event?.sched_start?.let {
                            convertServerTimeToLocalEstimated(it)
                        }
                        } | ${ticketDetailResponse?.pool?.legs?.get(position)?.alvetorData?.alvetorMatch?.leagueName}"
                    }

                }
            }

            //Score show
            if (ticketDetailResponse?.pool?.legs?.get(position)?.sport_event?.status ==
                "OFFICIAL"
            ) {
                // Scores appear only when the event is OFFICIAL and add_info_json is present;
                // every other case writes empty strings so a recycled row loses the old score.
                ticketDetailResponse?.pool?.legs?.get(position)?.sport_event?.add_info_json?.let {
                    holder.itemView.findViewById<TextView>(
                        R.id.homeScoreValue
                    ).text = "${it.home_score}"
                    holder.itemView.findViewById<TextView>(
                        R.id.secondScoreValue
                    ).text = "${it.away_score}"
                } ?: run {
                    holder.itemView.findViewById<TextView>(
                        R.id.homeScoreValue
                    ).text = ""
                    holder.itemView.findViewById<TextView>(
                        R.id.secondScoreValue
                    ).text = ""
                }
            }
            else {
                holder.itemView.findViewById<TextView>(
                    R.id.homeScoreValue
                ).text = ""
                holder.itemView.findViewById<TextView>(
                    R.id.secondScoreValue
                ).text = ""
            }

            //Unit Distribution
            holder.itemView.findViewById<TextView>(
                R.id.uniteText1
            ).text = ""
            holder.itemView.findViewById<TextView>(
                R.id.uniteText2
            ).text = ""
            holder.itemView.findViewById<TextView>(
                R.id.uniteText3
            ).text = ""
            // Unit distribution is shown only while the pool status is IN_PLAY; any other pool
            // status hides the container.
            if (ticketDetailResponse?.pool?.type_code == "HDA") {

                // Once this leg is official, only the selection whose name equals the event's
                // result_code is shown; the !! calls need both the leg's selections list and
                // result_code to be present.
                if (ticketDetailResponse?.pool?.legs?.get(position)?.official == true && ticketDetailResponse?.pool?.status == "IN_PLAY") {
                    holder.itemView.findViewById<RelativeLayout>(
                        R.id.unitDistributionContainer
                    ).visibility = View.VISIBLE

                    val homeSelction = ticketDetailResponse?.pool?.legs?.get(position)?.selections!!.firstOrNull {
                        it.name == ticketDetailResponse?.pool?.legs?.get(
                            position
                        )?.sport_event?.add_info_json?.result_code!!
                    }
                    homeSelction?.let {

                        // The selection name picks the prefix: Home gives "1", Draw "X", Away "2".
                        // With 25 of 200 units the line reads "1  25 Units (12 %)". Only the first
                        // unit_distributions entry is used, so that list must not be empty.
                        val homeUDString = if (it.name == "Home"){
                            String.format("1  %d Units (%d %%)",
                                it.unit_distributions[0].units.toInt(),
                                getUnitPercentage(it.unit_distributions[0].units,ticketDetailResponse?.pool?.num_units!!))
                        }else if (it.name == "Draw"){
                            String.format("X  %d Units (%d %%)",
                                it.unit_distributions[0].units.toInt(),
                                getUnitPercentage(it.unit_distributions[0].units,ticketDetailResponse?.pool?.num_units!!))
                        }else if(it.name == "Away"){
                            String.format("2  %d Units (%d %%)",
                                it.unit_distributions[0].units.toInt(),
                                getUnitPercentage(it.unit_distributions[0].units,ticketDetailResponse?.pool?.num_units!!))
                        }
                        else{
                            ""
                        }
                        holder.itemView.findViewById<TextView>(
                            R.id.uniteText1
                        ).text = homeUDString
                    } ?: run {
                        holder.itemView.findViewById<RelativeLayout>(
                            R.id.unitDistributionContainer
                        ).visibility = View.GONE
                    }

                }
                else if (ticketDetailResponse?.pool?.status == "IN_PLAY") {
                    // Leg not yet official: every present Home, Draw and Away selection fills its
                    // own line in that order, matched by name ignoring case; a missing selection
                    // leaves its line empty.
                    holder.itemView.findViewById<RelativeLayout>(
                        R.id.unitDistributionContainer
                    ).visibility = View.VISIBLE
                    val homeSelction = ticketDetailResponse?.pool?.legs?.get(position)?.selections!!.firstOrNull {
                        it.name.equals("Home", true)
                    }
                    homeSelction?.run {
                        val homeUDString =
                            String.format("1  %d Units (%d %%)",this.unit_distributions[0].units.toInt(),
                                getUnitPercentage(this.unit_distributions[0].units,ticketDetailResponse?.pool?.num_units!!))

                        holder.itemView.findViewById<TextView>(
                            R.id.uniteText1
                        ).text = homeUDString
                    }

                    val drawSelction = ticketDetailResponse?.pool?.legs?.get(position)?.selections!!.firstOrNull {
                        it.name.equals("Draw", true)
                    }
                    drawSelction?.let {
                        val drawUDString =
                            String.format("X  %d Units (%d %%)", it.unit_distributions[0].units.toInt() ,
                                getUnitPercentage(it.unit_distributions[0].units,ticketDetailResponse?.pool?.num_units!!))
                        holder.itemView.findViewById<TextView>(
                            R.id.uniteText2
                        ).text = drawUDString
                    }

                    val awaySelction = ticketDetailResponse?.pool?.legs?.get(position)?.selections!!.firstOrNull {
                        it.name.equals("Away", true)
                    }
                    awaySelction?.let {
                        val awayUDString =
                            String.format("2  %d Units (%d %%)", it.unit_distributions[0].units.toInt() ,
                                getUnitPercentage(it.unit_distributions[0].units,ticketDetailResponse?.pool?.num_units!!))
                        holder.itemView.findViewById<TextView>(
                            R.id.uniteText3
                        ).text = awayUDString
                    }

                }else{
                    holder.itemView.findViewById<RelativeLayout>(
                        R.id.unitDistributionContainer
                    ).visibility = View.GONE
                }
            }
            else if (ticketDetailResponse?.pool?.type_code == "BTTS") {

                // BTTS pools follow the same pattern with Yes and No selections and two lines
                // instead of three.
                if (ticketDetailResponse?.pool?.legs?.get(position)?.official == true && ticketDetailResponse?.pool?.status == "IN_PLAY") {
                    holder.itemView.findViewById<RelativeLayout>(
                        R.id.unitDistributionContainer
                    ).visibility = View.VISIBLE

                    // A result_code of "Home" maps to the "Yes" selection and any other code to
                    // "No"; the !! after each firstOrNull throws if that selection is absent, so
                    // selection is never null in the let below.
                    val selection = when (ticketDetailResponse?.pool?.legs?.get(position)?.sport_event?.add_info_json?.result_code!!){
                        "Home" -> ticketDetailResponse?.pool?.legs?.get(position)?.selections?.firstOrNull {
                            it.name == "Yes"
                        }!!
                        else -> ticketDetailResponse?.pool?.legs?.get(position)?.selections?.firstOrNull {
                            it.name == "No"
                        }!!
                    }
                    selection?.let {

                        // "Yes" and "No" produce "Yes  n Units (p %)" or "No  n Units (p %)"; any
                        // other name gives an empty line.
                        val selectionString = if (it.name == "Yes"){
                            String.format("Yes  %d Units (%d %%)",
                                it.unit_distributions[0].units.toInt(),
                                getUnitPercentage(it.unit_distributions[0].units,ticketDetailResponse?.pool?.num_units!!))
                        }else if (it.name == "No"){
                            String.format("No  %d Units (%d %%)",
                                it.unit_distributions[0].units.toInt(),
                                getUnitPercentage(it.unit_distributions[0].units,ticketDetailResponse?.pool?.num_units!!))
                        }

                        else{
                            ""
                        }
                        holder.itemView.findViewById<TextView>(
                            R.id.uniteText1
                        ).text = selectionString
                    } ?: run {
                        holder.itemView.findViewById<RelativeLayout>(
                            R.id.unitDistributionContainer
                        ).visibility = View.GONE
                    }

                }
               else if (ticketDetailResponse?.pool?.status == "IN_PLAY") {
                    // Leg not yet official: Yes fills the first line and No the second, each only
                    // if a selection with that name exists.
                    holder.itemView.findViewById<RelativeLayout>(
                        R.id.unitDistributionContainer
                    ).visibility = View.VISIBLE
                    val homeSelction = ticketDetailResponse?.pool?.legs?.get(position)?.selections!!.firstOrNull {
                        it.name.equals("Yes", true)
                    }
                    homeSelction?.run {
                        val homeUDString =
                            String.format("Yes  %d Units (%d %%)",this.unit_distributions[0].units.toInt(),
                                getUnitPercentage(this.unit_distributions[0].units,ticketDetailResponse?.pool?.num_units!!))

                        holder.itemView.findViewById<TextView>(
                            R.id.uniteText1
                        ).text = homeUDString
                    }

                    val awaySelction = ticketDetailResponse?.pool?.legs?.get(position)?.selections!!.firstOrNull {
                        it.name.equals("No", true)
                    }
                    awaySelction?.let {
                        val awayUDString =
                            String.format("No  %d Units (%d %%)", it.unit_distributions[0].units.toInt() ,
                                getUnitPercentage(it.unit_distributions[0].units,ticketDetailResponse?.pool?.num_units!!))
                        holder.itemView.findViewById<TextView>(
                            R.id.uniteText2
                        ).text = awayUDString
                    }

                }else{
                    holder.itemView.findViewById<RelativeLayout>(
                        R.id.unitDistributionContainer
                    ).visibility = View.GONE
                }
            }


            //Selections
            allSelections?.let {
                // allSelections being non-null means the ticket has a selections string; picks are
                // read from this leg's segment only.
                if (ticketDetailResponse?.pool?.type_code == "HDA") {
                    // HDA pick codes map to buttons: "1" to the "1" button, "2" to the "X" button,
                    // "3" to the "2" button; any other code is ignored.
                    selectionListForDateMatch?.forEach { itemString ->
                        when (itemString) {
                            "1" -> {
                                winStateOneButton.visibility = View.VISIBLE
                                // Without winning selections the pick shows its neutral label;
                                // once any exist the label is dropped and the background shows win
                                // or loss.
                                if (ticketDetailResponse?.pool?.legs?.get(position)?.winning_selections.isNullOrEmpty()) {
                                    winStateOneButton.setBackgroundResource(R.drawable.bet_selection_circle_new)
                                    winStateOneButton.text = "1"
                                } else {
                                    // A pick wins if any winning-selection entry for this leg
                                    // contains its code, e.g. code 1 wins when some entry's
                                    // selections list holds 1.
                                    if (ticketDetailResponse?.pool?.legs?.get(position)?.winning_selections?.
                                        any { it.selections.contains(1) }!!){
                                        winStateOneButton.setBackgroundResource(R.drawable.ic_hda_selection_win)
                                        winStateOneButton.text = ""
                                    }else{
                                        winStateOneButton.setBackgroundResource(R.drawable.ic_hda_selection_lost)
                                        winStateOneButton.text = ""
                                    }
                                }

                            }
                            "2" -> {
                                winStateXButton.visibility = View.VISIBLE
                                if (ticketDetailResponse?.pool?.legs?.get(position)?.winning_selections.isNullOrEmpty()) {
                                    winStateXButton.setBackgroundResource(R.drawable.bet_selection_circle_new)
                                    winStateXButton.text = "X"
                                } else {
                                    if (ticketDetailResponse?.pool?.legs?.get(position)?.winning_selections?.any { it.selections.contains(2) }!!){
                                        winStateXButton.setBackgroundResource(R.drawable.ic_hda_selection_win)
                                        winStateXButton.text = ""
                                    }else{
                                        winStateXButton.setBackgroundResource(R.drawable.ic_hda_selection_lost)
                                        winStateXButton.text = ""
                                    }
                                }

                            }
                            "3" -> {
                                winStateTwoButton.visibility = View.VISIBLE
                                if (ticketDetailResponse?.pool?.legs?.get(position)?.winning_selections.isNullOrEmpty()) {

                                    winStateTwoButton.setBackgroundResource(R.drawable.bet_selection_circle_new)
                                    winStateTwoButton.text = "2"
                                } else {
                                    if (ticketDetailResponse?.pool?.legs?.get(position)?.winning_selections?.any { it.selections.contains(3) }!!){
                                        winStateTwoButton.setBackgroundResource(R.drawable.ic_hda_selection_win)
                                        winStateTwoButton.text = ""
                                    }else{
                                        winStateTwoButton.setBackgroundResource(R.drawable.ic_hda_selection_lost)
                                        winStateTwoButton.text = ""
                                    }
                                }

                            }
                        }
                    }
                } else  if (ticketDetailResponse?.pool?.type_code == "BTTS") {
                    // BTTS uses only the X and right buttons: pick "1" shows "Yes" on the X button
                    // and "2" shows "No" on the right button.
                    winStateOneButton.visibility = View.GONE
                    selectionListForDateMatch?.forEach { itemString ->

                        when (itemString) {
                            "1" -> {
                                winStateXButton.visibility = View.VISIBLE
                                if (ticketDetailResponse?.pool?.legs?.get(position)?.winning_selections.isNullOrEmpty()) {
                                    winStateXButton.setBackgroundResource(R.drawable.bet_selection_circle_new)
                                    winStateXButton.text = "Yes"
                                }
                                else if (ticketDetailResponse?.pool?.legs?.get(position)?.sport_event?.status == "OFFICIAL"){
                                    // Win or loss styling applies only once the event is OFFICIAL;
                                    // before that, even with winning selections present, the
                                    // neutral background stays, and the Yes or No label is kept in
                                    // every case.
                                    if (ticketDetailResponse?.pool?.legs?.get(position)?.winning_selections?.any { it.selections.contains(1) }!!){
                                        winStateXButton.setBackgroundResource(R.drawable.ic_betslection_win_oval)
                                        winStateXButton.text = "Yes"
                                    }else{
                                        winStateXButton.setBackgroundResource(R.drawable.ic_betslection_lost_oval)
                                        winStateXButton.text = "Yes"
                                    }
                                }else{
                                    winStateXButton.setBackgroundResource(R.drawable.bet_selection_circle_new)
                                    winStateXButton.text = "Yes"

                                }
                            }
                            "2" -> {
                                winStateTwoButton.visibility = View.VISIBLE
                                if (ticketDetailResponse?.pool?.legs?.get(position)?.winning_selections.isNullOrEmpty()) {
                                    winStateTwoButton.setBackgroundResource(R.drawable.bet_selection_circle_new)
                                    winStateTwoButton.text = "No"
                                }
                                else if (ticketDetailResponse?.pool?.legs?.get(position)?.sport_event?.status == "OFFICIAL"){
                                    if (ticketDetailResponse?.pool?.legs?.get(position)?.winning_selections?.any { it.selections.contains(2) }!!){
                                        winStateTwoButton.setBackgroundResource(R.drawable.ic_betslection_win_oval)
                                        winStateTwoButton.text = "No"
                                    }else{
                                        winStateTwoButton.setBackgroundResource(R.drawable.ic_betslection_lost_oval)
                                        winStateTwoButton.text = "No"
                                    }
                                }else{
                                    winStateTwoButton.setBackgroundResource(R.drawable.bet_selection_circle_new)
                                    winStateTwoButton.text = "No"
                                }
                            }
                        }
                    }
                }
            }
        }
        else{
            // Correct-score branch: same status, label and score rules as above, but picks are
            // drawn as dynamic buttons inside a FlowLayout.
            val sportEventCompetitors = ticketDetailResponse?.pool?.legs?.get(position)?.sport_event?.sport_event_competitors
            val mLayout: FlowLayout = holder.itemView.findViewById(R.id.flow_layout)
            // Clears buttons added when this holder was last bound; without it picks from earlier
            // rows would pile up.
            mLayout.removeAllViews()

            sportEventCompetitors?.let{list->
                val homeTeamName = list.first{ it.status == "Home" }.name
                holder.itemView.findViewById<TextView>(R.id.bet_selection_home_team_name).text = homeTeamName

                val awayTeamName = list.first{ it.status == "Away" }.name
                holder.itemView.findViewById<TextView>(R.id.bet_selection_item_away_team_label).text = awayTeamName
            }
            // Same per-leg split as the HDA/BTTS branch; the ticket's "/" segments must cover
            // every leg position.
            val allSelections = ticketDetailResponse?.selections?.split("/")

            println(allSelections)
            val selectionListForDateMatch = allSelections?.get(position)?.split(",")
            println(selectionListForDateMatch)

            ///Full Time Status
            if (ticketDetailResponse?.pool?.legs?.get(position)?.sport_event?.status == "OFFICIAL") {
                // Badge rules match the HDA/BTTS branch; IN_PLAY again requires alvetorMatch to be
                // non-null.
                holder.itemView.findViewById<TextView>(R.id.fullTimeIndication).visibility = View.VISIBLE
                holder.itemView.findViewById<TextView>(R.id.fullTimeIndication).text = "FT"
            } else if (ticketDetailResponse?.pool?.legs?.get(position)?.sport_event?.status.equals("abandoned", true)) {
                holder.itemView.findViewById<TextView>(R.id.fullTimeIndication).visibility = View.VISIBLE
                holder.itemView.findViewById<TextView>(R.id.fullTimeIndication).text = "ABANDONED"
            } else if (ticketDetailResponse?.pool?.legs?.get(position)?.sport_event?.status == "IN_PLAY") {
                holder.itemView.findViewById<TextView>(R.id.fullTimeIndication).visibility = View.VISIBLE
                holder.itemView.findViewById<TextView>(R.id.fullTimeIndication).text =
                    "${ticketDetailResponse?.pool?.legs?.get(position)?.alvetorData?.alvetorMatch!!.currentTimeMatch}'"

            }else if (ticketDetailResponse?.pool?.legs?.get(position)?.sport_event?.status == "BREAK") {
                holder.itemView.findViewById<TextView>(R.id.fullTimeIndication).visibility = View.VISIBLE
                holder.itemView.findViewById<TextView>(R.id.fullTimeIndication).text = "HT"
            }
            else {
                holder.itemView.findViewById<TextView>(
                    R.id.fullTimeIndication
                ).visibility = View.GONE
            }

            //Match Time or start and league name
            if (ticketDetailResponse?.pool?.legs?.get(position)?.sport_event?.status == "OFFICIAL") {
                // Time and league label follows the same three cases as the HDA/BTTS branch.
                holder.itemView.findViewById<TextView>(
                    R.id.bet_selection_item_time_label
                ).text =
                    ticketDetailResponse?.pool?.legs?.get(position)?.alvetorData?.alvetorMatch?.leagueName
            } else {
                holder.itemView.findViewById<TextView>(
                    R.id.bet_selection_item_time_label
                ).apply {

                    if (ticketDetailResponse?.pool?.legs?.get(position)?.alvetorData?.alvetorMatch?.leagueName.isNullOrBlank()) {
                        text = ticketDetailResponse?.pool?.legs?.get(position)?.
                            sport_event?.sched_start?.let {
                                convertServerTimeToLocalEstimated(it)}
                    } else if (ticketDetailResponse?.pool?.legs?.get(position)?.sport_event?.status == "IN_PLAY"
                        || ticketDetailResponse?.pool?.legs?.get(position)?.sport_event?.status == "BREAK") {
                        text = ticketDetailResponse?.pool?.legs?.get(position)?.
                            alvetorData?.alvetorMatch?.leagueName

                    } else {
                        text = "${ticketDetailResponse?.pool?.legs?.get(position)?.
                            sport_event?.sched_start?.let {
                                convertServerTimeToLocalEstimated(it)}
                        } | ${ticketDetailResponse?.pool?.legs?.get(position)?.
                            alvetorData?.alvetorMatch?.leagueName}"
                    }

                }
            }

            //Score show
            if (ticketDetailResponse?.pool?.legs?.get(position)?.sport_event?.status ==
                "OFFICIAL"
            ) {
                // Score text uses add_info_json only when the event is OFFICIAL; otherwise both
                // score views are cleared.
                ticketDetailResponse?.pool?.legs?.get(position)?.sport_event?.add_info_json?.let {
                    holder.itemView.findViewById<TextView>(
                        R.id.homeScoreValue
                    ).text = "${it.home_score}"
                    holder.itemView.findViewById<TextView>(
                        R.id.secondScoreValue
                    ).text = "${it.away_score}"
                } ?: run {
                    holder.itemView.findViewById<TextView>(
                        R.id.homeScoreValue
                    ).text = ""
                    holder.itemView.findViewById<TextView>(
                        R.id.secondScoreValue
                    ).text = ""
                }
            }
            else {
                holder.itemView.findViewById<TextView>(
                    R.id.homeScoreValue
                ).text = ""
                holder.itemView.findViewById<TextView>(
                    R.id.secondScoreValue
                ).text = ""
            }



            //Selections
            selectionListForDateMatch?.forEach { itemString ->
                val buttonLayout = LayoutInflater.from(context).inflate(R.layout.correct_score_single_selection_item, null)
                // Each pick string is parsed as an Int and matched to a selection's bin; a
                // non-numeric pick throws NumberFormatException, and a pick with no matching bin
                // adds no button.
                val selection = ticketDetailResponse?.pool?.legs?.get(position)?.selections?.firstOrNull{
                    it.bin == itemString.toInt()
                }
                selection?.let {
                    // The button shows the selection's own name rather than its bin number.
                    buttonLayout.findViewById<Button>(R.id.correctScoreButton).text = it.name

                    // Same win rule as the HDA/BTTS branch: neutral until winning selections
                    // exist, then win if any entry contains this bin, otherwise lost.
                    if (ticketDetailResponse?.pool?.legs?.get(position)?.winning_selections.isNullOrEmpty()) {
                        buttonLayout.findViewById<Button>(R.id.correctScoreButton).setBackgroundResource(R.drawable.bet_selection_circle_new)

                    } else {
                        if (ticketDetailResponse?.pool?.legs?.get(position)?.winning_selections?.
                            any { it.selections.contains(selection?.bin!!) }!!){
                            buttonLayout.findViewById<Button>(R.id.correctScoreButton).setBackgroundResource(R.drawable.ic_betslection_win_oval)
                        }else{
                            buttonLayout.findViewById<Button>(R.id.correctScoreButton).setBackgroundResource(R.drawable.ic_betslection_lost_oval)
                        }
                    }
                    // Buttons are added in the order the picks appear in the selection segment.
                    mLayout.addView(buttonLayout)
                }
            }

        }




    }
    /**
     * Returns the whole minutes elapsed since the given UTC timestamp, or 0 if it is now or in the
     * future; throws ParseException if the input does not match the pattern.
     */
    @Throws(ParseException::class)
    fun getStartedTime(scheduleStartTime: String): Int {
        // Pattern expects ISO-style UTC text with milliseconds, e.g. "2000-01-01T12:00:00.000Z";
        // the quoted 'Z' is matched literally, so the zone comes from the formatter.
        val sdf = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.UK)
        // Parsing in UTC makes the quoted 'Z' timestamps read as UTC instead of the device zone.
        sdf.timeZone = TimeZone.getTimeZone("UTC")
        val convertedTime = sdf.parse(scheduleStartTime)
        Log.v("MatchTime", "Start Time:- $convertedTime")
        /// get current date and time in utc
        val utcTime = sdf.format(Date())
        val orderTime = sdf.parse(utcTime)
        Log.v("MatchTime", "Current Time:- $orderTime")
        // Difference in milliseconds; for example 150,000 ms becomes 150 seconds and then 2
        // minutes, since integer division drops the remainder.
        val diff = orderTime.time - convertedTime.time
        return if (diff > 0) {
            ( diff / 1000 / 60).toInt()
        } else 0
    }

    /**
     * One row per leg of the pool; with no ticket set there are no rows.
     */
    override fun getItemCount(): Int {
        ticketDetailResponse ?: return 0
        println("Legs Count:- "+ticketDetailResponse?.pool?.legs?.size!!)
        return ticketDetailResponse?.pool?.legs?.size!!
    }
    /**
     * Share of the pool's total units as a whole percent, truncated toward zero: 25 of 200 gives
     * 12.5, shown as 12.
     */
    fun getUnitPercentage(unitValue: Double, totalUnit: Double) : Int{
        // Division is in Double, so a totalUnit of 0 yields Infinity or NaN instead of throwing,
        // and toInt turns those into Int.MAX_VALUE or 0.
        val unitPer = ((unitValue * 100)/totalUnit)
        return unitPer.toInt()
    }

    /**
     * Inner class so the click listener can read the adapter's callback and ticket at tap time;
     * the leg is looked up by the holder's current adapter position.
     */
    inner class HDABTTSViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        init {
            view.setOnClickListener {
                // getOrNull returns null for a position that is out of range, such as NO_POSITION
                // (-1) while the holder is being removed.
                itemSelectionCallback?.invoke(ticketDetailResponse?.pool?.legs?.getOrNull(adapterPosition))
            }
        }
    }
    /**
     * Correct-score holder with the same tap behaviour; taps on the dynamic pick buttons inside it
     * are not wired here.
     */
    inner class CSViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        init {
            view.setOnClickListener {
                itemSelectionCallback?.invoke(ticketDetailResponse?.pool?.legs?.getOrNull(adapterPosition))
            }
        }
    }
}
