/*
 * Draws one team's lineup as rows of player circles, one RecyclerView row per formation line, with
 * row 0 holding the goalkeeper and rows 1 to 4 holding Squad.line1 to line4. setData must run
 * first: it stores the squad, the lineup colours, the side and the list's pixel size, and sets the
 * row count, which stays 0 until then. onBindViewHolder picks the player list for a position, and
 * ViewHolder.bind inflates one cell per player into the row's LinearLayout. bind sizes each cell
 * with getCell from the schema string and the stored size, and colours it from the team colours,
 * falling back to colour resources. The isGoalKeeper flag is state shared between onBindViewHolder
 * and bind, so their call order matters.
 */
package com.alvetor.betting.adapters

import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout

import androidx.recyclerview.widget.RecyclerView

import com.alvetor.arsenal.App
import com.alvetor.arsenal.R
import com.alvetor.arsenal.databinding.ItemLinearlayoutBinding
import com.alvetor.arsenal.databinding.RecyclerViewItemLineUpBinding
import com.alvetor.arsenal.models.lineups.LineUp
import com.alvetor.arsenal.models.lineups.Player
import com.alvetor.arsenal.models.lineups.PlayerCell
import com.alvetor.arsenal.models.lineups.Squad
import com.alvetor.betting.utils.getCircleDrawable

import okhttp3.internal.toHexString

class LineUpRecyclerAdapter :
    RecyclerView.Adapter<LineUpRecyclerAdapter.ViewHolder>() {

    /**
     * Starts as an empty Squad. setData replaces it only while the held one lacks a schema or a
     * goalkeeper.
     */
    private var data: Squad = Squad()
    /**
     * Pixel height passed to setData. getCell multiplies it by per-line fractions, so until
     * setData runs every cell height is 0.
     */
    private var rvHeight = 0
    /**
     * Pixel width passed to setData. getCell divides fractions of it among the players of a line.
     */
    private var rvWidth = 0
    /**
     * Chooses between the localteam and visitorteam colour sets in bind, each with its own
     * resource fallbacks.
     */
    private var isHomeTeam = false
    /**
     * Used only to resolve fallback colour resources in bind.
     */
    private var context: Context = App.getContext()
    /**
     * Row count returned by getItemCount. It is copied from countOfLines in setData and stays 0
     * before, so no row binds until then.
     */
    private var squadLines = 0
    /**
     * True only while onBindViewHolder is binding position 0. The first player coloured during
     * that call also clears it.
     */
    private var isGoalKeeper = false
    /**
     * Source of the team colour strings. While null, every colour comes from resources.
     */
    private var lineUpData: LineUp? = null

    /**
     * Returns the Squad currently held, which is the empty default until setData accepts one.
     */
    fun getData(): Squad {
        return data
    }

    /**
     * One formation line. The row's LinearLayout receives one inflated player cell per player.
     */
    inner class ViewHolder(val binding: ItemLinearlayoutBinding) : RecyclerView.ViewHolder(binding.root) {

        val parent = binding.layout

        /**
         * Rebuilds the row from scratch. For each player it inflates a cell, picks three colours,
         * shows number, name, card marker and goal count, and sizes the cell with getCell for this
         * row.
         */
        fun bind(players: List<Player>) {
            // Holders are recycled between rows, so without this the previous row's cells would
            // stay next to the new ones.
            binding.layout.removeAllViews()
            // A colour string that Color.parseColor or getCircleDrawable rejects throws here. The
            // exception is printed, and the remaining players of the row are skipped, while cells
            // already added stay.
            try {
                players.forEach { player ->
                    val binding = RecyclerViewItemLineUpBinding.inflate(
                        LayoutInflater.from(parent.context)
                    )
                    // The row index decides the size, so every player in one row gets the same
                    // cell width and height.
                    val cell = getCell(adapterPosition)

                    // Each colour starts as the team's string when lineUpData supplies it.
                    // Otherwise a resource colour int is turned into hex digits without '#'.
                    var playerPrimaryColor: String
                    var playerBorderColor: String
                    var playerNumberColor: String

                    if (isHomeTeam) {
                        // toHexString on a resource colour gives its ARGB digits. Opaque black
                        // (0xFF000000) becomes "ff000000", which gets a '#' prefix further down.
                        playerPrimaryColor = lineUpData?.localteam?.playerPrimaryColor
                            ?: context.getColor(R.color.colorPlayerCircleTop).toHexString()
                        playerBorderColor = lineUpData?.localteam?.playerBorderColor ?: context.getColor(
                            R.color.black
                        ).toHexString()
                        playerNumberColor = lineUpData?.localteam?.playerNumberColor ?: context.getColor(
                            R.color.white
                        ).toHexString()

                        // isGoalKeeper is shared by the whole adapter. onBindViewHolder sets it
                        // for position 0 and clears it after that row, and the first player
                        // coloured in between clears it. Only one circle gets the goalkeeper
                        // colours, and every later player falls back to outfield colours.
                        if (isGoalKeeper) {
                            // Goalkeeper colours override the outfield ones just chosen, again
                            // with resource fallbacks.
                            playerPrimaryColor = lineUpData?.localteam?.goalkeeperPrimaryColor  ?: context.getColor(R.color.colorPlayerCircleGoalKeeperHome).toHexString()
                            playerBorderColor = lineUpData?.localteam?.goalkeeperBorderColor  ?: context.getColor(R.color.black).toHexString()
                            playerNumberColor = lineUpData?.localteam?.goalkeeperNumberColor  ?: context.getColor(R.color.white).toHexString()
                            isGoalKeeper = false

                        }
                    } else {
                        // Away defaults differ from home: a white circle with the away stroke
                        // colour as border and a black number.
                        playerPrimaryColor = lineUpData?.visitorteam?.playerPrimaryColor  ?: context.getColor(R.color.white).toHexString()
                        playerBorderColor = lineUpData?.visitorteam?.playerBorderColor  ?: context.getColor(R.color.colorPlayerCircleAwayStroke).toHexString()
                        playerNumberColor = lineUpData?.visitorteam?.playerNumberColor  ?: context.getColor(R.color.black).toHexString()

                        if (isGoalKeeper) {
                            // Same goalkeeper override as the home branch, with the away
                            // goalkeeper resource as fill fallback.
                            playerPrimaryColor = lineUpData?.visitorteam?.goalkeeperPrimaryColor  ?: context.getColor(R.color.colorPlayerCircleGoalKeeperAway).toHexString()
                            playerBorderColor = lineUpData?.visitorteam?.goalkeeperBorderColor  ?: context.getColor(R.color.black).toHexString()
                            playerNumberColor = lineUpData?.visitorteam?.goalkeeperNumberColor  ?: context.getColor(R.color.white).toHexString()
                            isGoalKeeper = false
                        }
                    }

                            // A '#' is added only when the first character isn't one, so "1a2b3c"
                            // becomes "#1a2b3c" and "#1a2b3c" passes through. The same rule
                            // applies to the border colour.
                            binding.playerCirle
                                .setBackground(getCircleDrawable(30,
                                    if (!playerPrimaryColor[0].equals('#', ignoreCase = true)) "#$playerPrimaryColor"
                                    else playerPrimaryColor,
                                    if (!playerBorderColor[0].equals('#', ignoreCase = true)) "#$playerBorderColor"
                                    else playerBorderColor,
                                    2))
                        // Color.parseColor needs a '#' followed by 6 or 8 hex digits. With the
                        // prefix rule, "ff000000" parses as opaque black.
                        binding.playerCirle
                            .setTextColor(Color.parseColor(     if (!playerNumberColor[0].equals('#', ignoreCase = true)) "#$playerNumberColor"
                            else playerNumberColor))
                        // The circle's text is the shirt number.
                        binding.playerCirle
                            .setText(player.playerNumber.toString())


                    // The card marker shows only for exactly two yellow cards. Counts of 0, 1 or 3
                    // hide it.
                    if (player.yellowcards == 2) {
                        binding.playerCards
                            .visibility = View.VISIBLE
                    } else {
                        binding.playerCards
                            .visibility = View.GONE
                    }
                    // The goal badge appears only above one goal, so a single goal shows nothing
                    // and two goals shows "2".
                    if (player.goals > 1) {
                        binding.playerGoalsContainer
                            .visibility = View.VISIBLE
                        binding.playerGoalsCount
                            .text = player.goals.toString()
                    } else {
                        binding.playerGoalsContainer
                            .visibility = View.GONE
                    }
                    binding.playerName.text = player.name
                    // Float sizes are truncated to whole pixels. For "4-4-2" row 1 at rvWidth
                    // 1080, 1080 × 0.9 / 3.7 ≈ 262.7 gives a width of 262.
                    val params =
                        LinearLayout.LayoutParams(
                            cell.width.toInt(),
                            cell.height.toInt()
                        )
                    binding.root.layoutParams = params
                    // this.binding is the row binding, because the local binding of the cell
                    // shadows it inside the loop.
                    this.binding.layout.addView(binding.root)
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): ViewHolder {

        // Inflated against the parent so it gets the RecyclerView's layout params. The false flag
        // leaves attaching to the RecyclerView.
        val binding = ItemLinearlayoutBinding
            .inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )

        return ViewHolder(binding)
    }

    /**
     * Maps a position to a player list. Position 0 wraps the goalkeeper in a one-item list, and
     * positions 1 to 4 use line1 to line4.
     */
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {

        when (position) {
            0 -> {
                // The flag must be set before bind and cleared after it. Otherwise goalkeeper
                // colours could leak into a later row.
                isGoalKeeper = true
                val temp = arrayListOf<Player>()
                // With no goalkeeper the list stays empty, so bind only clears the row.
                data.goalkeeper?.let { temp.add(it) }
                holder.bind(temp)
                isGoalKeeper = false
            }
            // A null line, or a position above 4, calls no bind for that holder.
            1 -> data.line1?.let {
                holder.bind(it)
            }
            2 -> data.line2?.let {
                holder.bind(it)
            }
            3 -> data.line3?.let {
                holder.bind(it)
            }
            4 -> data.line4?.let {
                holder.bind(it)
            }
        }
    }

    /**
     * Equals countOfLines of the accepted squad, or 0 before setData.
     */
    override fun getItemCount(): Int {
        return squadLines

    }

    /**
     * Stores everything bind and getCell read, then rebinds all rows.
     */
    fun setData(squadData: Squad, lineupData: LineUp, isHomeTeam: Boolean, height: Int, width: Int) {
        // Once a squad with both a schema and a goalkeeper is held, every later call returns here
        // and changes nothing. A squad missing either can still be replaced.
        if (data.schema != null && data.goalkeeper != null) {
            println("Adapter has a non empty Squad attached to it. Ignoring new data")
            return
        }
        this.data = squadData
        this.lineUpData = lineupData
        this.isHomeTeam = isHomeTeam
        // Rows 0 to countOfLines − 1 are requested, so this count decides which of the goalkeeper
        // and line rows appear.
        this.squadLines = squadData.countOfLines
        this.rvHeight = height
        this.rvWidth = width
        // Rebinds every row so the new sizes and colours take effect.
        notifyDataSetChanged()
    }

    // Size of one player cell for the given formation line (0 is the goalkeeper)
    private fun getCell(position: Int): PlayerCell {

        // A known schema string returns from its own table. A null or unknown schema falls through
        // to the generic tables picked by countOfLines. Widths are a fraction of rvWidth divided
        // among that line's players; heights are a fraction of rvHeight. Row 0 is 30% wide and 19%
        // high in every table except "3-5-1-1", which uses 18%.
        when (data.schema) {
            "5-4-1" -> {
                // Position 2 is the five-man... rather, the four-player line: at rvWidth 1080,
                // 1080 × 0.95 / 4 = 256.5 wide, and at rvHeight 1600, 1600 × 0.31 = 496 high.
                when (position) {
                    0 -> return PlayerCell(
                        rvWidth * 0.30.toFloat(),
                        rvHeight * 0.19.toFloat()
                    )
                    // Int × Float gives a Float, and the division follows, so 1080 × 0.95 / 5 =
                    // 205.2 px per player.
                    1 -> return PlayerCell(
                        rvWidth * 0.95.toFloat() / 5,
                        rvHeight * 0.19.toFloat()
                    )
                    2 -> return PlayerCell(
                        rvWidth * 0.95.toFloat() / 4,
                        rvHeight * 0.31.toFloat()
                    )
                    else -> return PlayerCell(
                        rvWidth * 0.2.toFloat(),
                        rvHeight * 0.26.toFloat()
                    )
                }
            }
            "5-3-2" -> {
                // In these three-line tables, the else branch covers position 3 and anything above
                // it.
                when (position) {
                    0 -> return PlayerCell(
                        rvWidth * 0.30.toFloat(),
                        rvHeight * 0.19.toFloat()
                    )
                    1 -> return PlayerCell(
                        rvWidth * 0.95.toFloat() / 5,
                        rvHeight * 0.25.toFloat()
                    )
                    // The parentheses don't change the result, since * and / group left to right
                    // either way: 1080 × 0.8 / 3 = 288.
                    2 -> return PlayerCell(
                        (rvWidth * 0.8.toFloat()) / 3,
                        rvHeight * 0.26.toFloat()
                    )
                    else -> return PlayerCell(
                        rvWidth * 0.2.toFloat(),
                        rvHeight * 0.24.toFloat()
                    )
                }
            }
            "4-5-1" -> {
                when (position) {
                    0 -> return PlayerCell(
                        rvWidth * 0.30.toFloat(),
                        rvHeight * 0.19.toFloat()
                    )
                    1 -> return PlayerCell(
                        rvWidth * 0.95.toFloat() / 4,
                        rvHeight * 0.23.toFloat()
                    )
                    2 -> return PlayerCell(
                        rvWidth * 0.95.toFloat() / 5,
                        rvHeight * 0.28.toFloat()
                    )
                    else -> return PlayerCell(
                        rvWidth * 0.2.toFloat(),
                        rvHeight * 0.26.toFloat()
                    )
                }
            }
            "4-4-2" -> {
                when (position) {
                    0 -> return PlayerCell(
                        rvWidth * 0.30.toFloat(),
                        rvHeight * 0.19.toFloat()
                    )
                    // The divisor is 3.7 rather than a player count: 1080 × 0.9 / 3.7 ≈ 262.7 px.
                    1 -> return PlayerCell(
                        rvWidth * 0.9.toFloat() / 3.7.toFloat(),
                        rvHeight * 0.19.toFloat()
                    )
                    2 -> return PlayerCell(
                        rvWidth * 0.88.toFloat() / 3.7.toFloat(),
                        rvHeight * 0.27.toFloat()
                    )
                    else -> return PlayerCell(
                        rvWidth * 0.23.toFloat(),
                        rvHeight * 0.25.toFloat()
                    )
                }
            }
            "3-4-3" -> {
                when (position) {
                    0 -> return PlayerCell(
                        rvWidth * 0.30.toFloat(),
                        rvHeight * 0.19.toFloat()
                    )
                    1 -> return PlayerCell(
                        rvWidth * 0.8.toFloat() / 3,
                        rvHeight * 0.19.toFloat()
                    )
                    // The whole width is split four ways: 1080 / 4 = 270 px.
                    2 -> return PlayerCell(
                        rvWidth / 4.0.toFloat(),
                        rvHeight * 0.26.toFloat()
                    )
                    else -> return PlayerCell(
                        rvWidth * 0.2.toFloat(),
                        rvHeight * 0.26.toFloat()
                    )
                }
            }
            "3-5-2" -> {
                when (position) {
                    0 -> return PlayerCell(
                        rvWidth * 0.30.toFloat(),
                        rvHeight * 0.19.toFloat()
                    )
                    1 -> return PlayerCell(
                        rvWidth * 0.8.toFloat() / 3,
                        rvHeight * 0.18.toFloat()
                    )
                    // Five cells share the full width: 1080 / 5 = 216 px each.
                    2 -> return PlayerCell(
                        rvWidth / 5.0.toFloat(),
                        rvHeight * 0.27.toFloat()
                    )
                    else -> return PlayerCell(
                        rvWidth * 0.2.toFloat(),
                        rvHeight * 0.26.toFloat()
                    )
                }
            }
            "4-3-3" -> {
                when (position) {
                    0 -> return PlayerCell(
                        rvWidth * 0.30.toFloat(),
                        rvHeight * 0.19.toFloat()
                    )
                    1 -> return PlayerCell(
                        rvWidth * 0.9.toFloat() / 4,
                        rvHeight * 0.19.toFloat()
                    )
                    2 -> return PlayerCell(
                        rvWidth * 0.7.toFloat() / 3,
                        rvHeight * 0.27.toFloat()
                    )
                    else -> return PlayerCell(
                        rvWidth * 0.8.toFloat() / 3,
                        rvHeight * 0.29.toFloat()
                    )
                }
            }
            "4-4-1-1" -> {
                // Four-part schemas list position 3 explicitly, and their else branch covers
                // position 4 and above.
                when (position) {
                    0 -> return PlayerCell(
                        rvWidth * 0.30.toFloat(),
                        rvHeight * 0.19.toFloat()
                    )
                    1 -> return PlayerCell(
                        rvWidth * 0.9.toFloat() / 4,
                        rvHeight * 0.18.toFloat()
                    )
                    2 -> return PlayerCell(
                        rvWidth * 0.88.toFloat() / 4,
                        rvHeight * 0.26.toFloat()
                    )
                    3 -> return PlayerCell(
                        rvWidth * 0.2.toFloat(),
                        rvHeight * 0.18.toFloat()
                    )
                    else -> return PlayerCell(
                        rvWidth * 0.2.toFloat(),
                        rvHeight * 0.17.toFloat()
                    )
                }
            }
            "4-3-1-2" -> {
                when (position) {
                    0 -> return PlayerCell(
                        rvWidth * 0.30.toFloat(),
                        rvHeight * 0.19.toFloat()
                    )
                    1 -> return PlayerCell(
                        rvWidth * 0.95.toFloat() / 4,
                        rvHeight * 0.19.toFloat()
                    )
                    // At rvHeight 1600 this line is 1600 × 0.20 = 320 px high.
                    2 -> return PlayerCell(
                        rvWidth * 0.8.toFloat() / 3,
                        rvHeight * 0.20.toFloat()
                    )
                    3 -> return PlayerCell(
                        rvWidth * 0.2.toFloat(),
                        rvHeight * 0.18.toFloat()
                    )
                    else -> return PlayerCell(
                        rvWidth * 0.55.toFloat() / 2,
                        rvHeight * 0.18.toFloat()
                    )
                }
            }
            "4-3-2-1" -> {
                when (position) {
                    0 -> return PlayerCell(
                        rvWidth * 0.30.toFloat(),
                        rvHeight * 0.19.toFloat()
                    )
                    1 -> return PlayerCell(
                        rvWidth * 0.95.toFloat() / 4,
                        rvHeight * 0.19.toFloat()
                    )
                    2 -> return PlayerCell(
                        rvWidth * 0.8.toFloat() / 3,
                        rvHeight * 0.20.toFloat()
                    )
                    3 -> return PlayerCell(
                        rvWidth * 0.55.toFloat() / 2,
                        rvHeight * 0.18.toFloat()
                    )
                    else -> return PlayerCell(
                        rvWidth * 0.2.toFloat(),
                        rvHeight * 0.18.toFloat()
                    )
                }
            }
            "4-2-3-1" -> {
                when (position) {
                    0 -> return PlayerCell(
                        rvWidth * 0.30.toFloat(),
                        rvHeight * 0.19.toFloat()
                    )
                    1 -> return PlayerCell(
                        rvWidth * 0.9.toFloat() / 4,
                        rvHeight * 0.19.toFloat()
                    )
                    // A fixed 22% of the width per cell rather than a share: 1080 × 0.22 = 237.6
                    // px.
                    2 -> return PlayerCell(
                        rvWidth * 0.22.toFloat(),
                        rvHeight * 0.2.toFloat()
                    )
                    3 -> return PlayerCell(
                        rvWidth * 0.8.toFloat() / 3,
                        rvHeight * 0.17.toFloat()
                    )
                    else -> return PlayerCell(
                        rvWidth * 0.2.toFloat(),
                        rvHeight * 0.19.toFloat()
                    )
                }
            }
            "4-2-2-2" -> {
                when (position) {
                    0 -> return PlayerCell(
                        rvWidth * 0.30.toFloat(),
                        rvHeight * 0.19.toFloat()
                    )
                    1 -> return PlayerCell(
                        rvWidth * 0.95.toFloat() / 4,
                        rvHeight * 0.18.toFloat()
                    )
                    2 -> return PlayerCell(
                        rvWidth * 0.95.toFloat() / 4,
                        rvHeight * 0.21.toFloat()
                    )
                    // Half of 95% each: 1080 × 0.95 / 2 = 513 px per cell.
                    3 -> return PlayerCell(
                        rvWidth * 0.95.toFloat() / 2,
                        rvHeight * 0.21.toFloat()
                    )
                    else -> return PlayerCell(
                        rvWidth * 0.95.toFloat() / 4,
                        rvHeight * 0.15.toFloat()
                    )
                }
            }
            "4-1-4-1" -> {
                when (position) {
                    0 -> return PlayerCell(
                        rvWidth * 0.30.toFloat(),
                        rvHeight * 0.19.toFloat()
                    )
                    1 -> return PlayerCell(
                        rvWidth * 0.95.toFloat() / 4,
                        rvHeight * 0.18.toFloat()
                    )
                    // A fixed 20% width, the same as the single-cell lines elsewhere: 216 px at
                    // 1080.
                    2 -> return PlayerCell(
                        rvWidth * 0.2.toFloat(),
                        rvHeight * 0.19.toFloat()
                    )
                    3 -> return PlayerCell(
                        rvWidth * 0.95.toFloat() / 4,
                        rvHeight * 0.19.toFloat()
                    )
                    else -> return PlayerCell(
                        rvWidth * 0.2.toFloat(),
                        rvHeight * 0.19.toFloat()
                    )
                }
            }
            "3-4-2-1" -> {
                when (position) {
                    0 -> return PlayerCell(
                        rvWidth * 0.30.toFloat(),
                        rvHeight * 0.19.toFloat()
                    )
                    1 -> return PlayerCell(
                        rvWidth * 0.8.toFloat() / 3,
                        rvHeight * 0.22.toFloat()
                    )
                    2 -> return PlayerCell(
                        rvWidth / 4.0.toFloat(),
                        rvHeight * 0.24.toFloat()
                    )
                    // Two cells at half the width: 540 px each at 1080.
                    3 -> return PlayerCell(
                        rvWidth / 2.0.toFloat(),
                        rvHeight * 0.16.toFloat()
                    )
                    else -> return PlayerCell(
                        rvWidth * 0.2.toFloat(),
                        rvHeight * 0.15.toFloat()
                    )
                }
            }
            "3-4-1-2" -> {
                when (position) {
                    0 -> return PlayerCell(
                        rvWidth * 0.30.toFloat(),
                        rvHeight * 0.19.toFloat()
                    )
                    1 -> return PlayerCell(
                        rvWidth * 0.9.toFloat() / 3,
                        rvHeight * 0.18.toFloat()
                    )
                    2 -> return PlayerCell(
                        rvWidth * 0.95.toFloat() / 4,
                        rvHeight * 0.22.toFloat()
                    )
                    // Position 3 here also splits the full width in half, 540 px each at 1080.
                    3 -> return PlayerCell(
                        rvWidth / 2.0.toFloat(),
                        rvHeight * 0.17.toFloat()
                    )
                    else -> return PlayerCell(
                        rvWidth * 0.55.toFloat() / 2,
                        rvHeight * 0.19.toFloat()
                    )
                }
            }
            "3-5-1-1" -> {
                when (position) {
                    // Row 0 is 18% high here instead of the 19% used in the other tables: 288 px
                    // at rvHeight 1600.
                    0 -> return PlayerCell(
                        rvWidth * 0.30.toFloat(),
                        rvHeight * 0.18.toFloat()
                    )
                    1 -> return PlayerCell(
                        rvWidth * 0.8.toFloat() / 3,
                        rvHeight * 0.24.toFloat()
                    )
                    2 -> return PlayerCell(
                        rvWidth / 5.0.toFloat(),
                        rvHeight * 0.22.toFloat()
                    )
                    3 -> return PlayerCell(
                        rvWidth * 0.2.toFloat(),
                        rvHeight * 0.18.toFloat()
                    )
                    else -> return PlayerCell(
                        rvWidth * 0.2.toFloat(),
                        rvHeight * 0.15.toFloat()
                    )
                }
            }
            "3-1-4-2" -> {
                when (position) {
                    0 -> return PlayerCell(
                        rvWidth * 0.30.toFloat(),
                        rvHeight * 0.19.toFloat()
                    )
                    // Row 1 gets a fixed 20% width, 216 px at 1080.
                    1 -> return PlayerCell(
                        rvWidth * 0.2.toFloat(),
                        rvHeight * 0.19.toFloat()
                    )
                    2 -> return PlayerCell(
                        rvWidth / 4.0.toFloat(),
                        rvHeight * 0.18.toFloat()
                    )
                    3 -> return PlayerCell(
                        rvWidth * 0.95.toFloat() / 4,
                        rvHeight * 0.18.toFloat()
                    )
                    else -> return PlayerCell(
                        rvWidth * 0.2.toFloat(),
                        rvHeight * 0.2.toFloat()
                    )
                }
            }
        }
        // Reached only when no schema case matched, so the size comes from countOfLines alone:
        // exactly 4 uses this table, and any other count uses the three-line table.
        if (data.countOfLines == 4) {
            when (position) {
                0 -> return PlayerCell(
                    rvWidth * 0.30.toFloat(),
                    rvHeight * 0.19.toFloat()
                )
                1 -> return PlayerCell(
                    rvWidth * 0.95.toFloat() / 4,
                    rvHeight * 0.22.toFloat()
                )
                2 -> return PlayerCell(
                    rvWidth * 0.95.toFloat() / 4,
                    rvHeight * 0.21.toFloat()
                )
                // 1080 × 0.95 / 2 = 513 px wide and 1600 × 0.19 = 304 px high.
                3 -> return PlayerCell(
                    rvWidth * 0.95.toFloat() / 2,
                    rvHeight * 0.19.toFloat()
                )
                else -> return PlayerCell(
                    rvWidth * 0.95.toFloat() / 4,
                    rvHeight * 0.14.toFloat()
                )
            }
        } else {
            // The else branch covers position 3 and above, which is all rows past the second line
            // when countOfLines isn't 4.
            when (position) {
                0 -> return PlayerCell(
                    rvWidth * 0.30.toFloat(),
                    rvHeight * 0.19.toFloat()
                )
                1 -> return PlayerCell(
                    rvWidth * 0.9.toFloat() / 4,
                    rvHeight * 0.25.toFloat()
                )
                // 1080 × 0.88 / 4 = 237.6 px wide and 1600 × 0.27 = 432 px high.
                2 -> return PlayerCell(
                    rvWidth * 0.88.toFloat() / 4,
                    rvHeight * 0.27.toFloat()
                )
                else -> return PlayerCell(
                    rvWidth * 0.23.toFloat(),
                    rvHeight * 0.23.toFloat()
                )
            }
        }
    }
}
