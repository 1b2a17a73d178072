/*
 * Lays out one team's lineup as five horizontal rows in a RecyclerView: the goalkeeper first, then
 * up to four outfield lines taken from a Squad. A caller hands the squad and its substitutions to
 * updateDataProvider, and this must happen before the first bind because the squad lives in a
 * lateinit field. On each bind the adapter picks a PlayerCell size from the squad's formation
 * string and the row position. The Holder then fills its LinearLayout with one inflated player
 * view per player, each sized to that cell. Each player view is bound to an ItemLineUpViewModel
 * holding the player, the isUp flag and whether that player was substituted off.
 */
package com.alvetor.betting.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout

import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView

import com.alvetor.arsenal.adapters.base.BaseAdapter
import com.alvetor.arsenal.databinding.ItemLinearlayoutBinding
import com.alvetor.arsenal.databinding.ItemLineupBinding
import com.alvetor.arsenal.databinding.ItemLineupVisitorBinding
import com.alvetor.arsenal.models.lineups.Player
import com.alvetor.arsenal.models.lineups.PlayerCell
import com.alvetor.arsenal.models.lineups.Squad
import com.alvetor.arsenal.models.lineups.Substitution
import com.alvetor.arsenal.viewmodels.items.match.ItemLineUpViewModel

/**
 * rvHeight and rvWidth are the pixel dimensions from which getCell derives every cell size, so
 * passing zero for either yields zero-sized player views.
 */
class LineUpListAdapter(context: Context, private val rvHeight: Int, private val rvWidth: Int) : BaseAdapter<LineUpListAdapter.Holder>(context) {

    /**
     * Starts empty so isOut reports no one as substituted until updateDataProvider supplies a
     * list.
     */
    private var substitutions: List<Substitution> = emptyList()
    /**
     * Read by onBindViewHolder and getCell; binding before updateDataProvider has run throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var data: Squad
    /**
     * Chooses between the home layout (true) and the visitor layout (false) in getBinding, and is
     * copied into every item view model.
     */
    private var isUp = true

    /**
     * Every row uses the same plain container binding whatever the viewType; the player views are
     * added into it later, at bind time.
     */
    public override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup, viewType: Int): Holder {
        val binding = ItemLinearlayoutBinding.inflate(inflater, parent, false)
        return Holder(binding)
    }

    /**
     * The cell size is computed from position and formation alone, so every player in a row gets
     * the same width and height regardless of how many players the row holds.
     */
    override fun onBindViewHolder(holder: Holder, position: Int) {
        val cell = getCell(position)
        // The goalkeeper is wrapped in a one-element list because init takes a list; rows 1 to 4
        // pass the squad lines directly, and a null line reaches init and leaves that row empty.
        if (position == 0) {
            val list: MutableList<Player> = ArrayList()
            list.add(data.goalkeeper)
            holder.init(list, cell)
        } else if (position == 1) {
            holder.init(data.line1, cell)
        } else if (position == 2) {
            holder.init(data.line2, cell)
        } else if (position == 3) {
            holder.init(data.line3, cell)
        } else if (position == 4) {
            holder.init(data.line4, cell)
        }
    }

    /**
     * Returns true as soon as any substitution's offName equals the player's name, and false for a
     * null player, a null name or an empty substitution list.
     */
    private fun isOut(player: Player?): Boolean {
        for (i in substitutions.indices) {
            // The comparison is an exact, case-sensitive String equals, so two players sharing a
            // name would both be marked out by one substitution.
            if (substitutions[i] != null && player != null && player.name != null && substitutions[i].offName != null && substitutions[i].offName.equals(player.name))
                return true
        }
        return false
    }

    /**
     * Declared inner so it can read the adapter's data, substitutions, isUp and dimensions while
     * building rows.
     */
    inner class Holder(private val bindingMain: ItemLinearlayoutBinding) : RecyclerView.ViewHolder(bindingMain.root) {

        fun initEmptyRow() {
            bindingMain.layout.removeAllViews()
            for (i in 0 until TABLE_SIZE) {
                bindingMain.layout.addView(gapView)
            }
        }

        /**
         * Holders are recycled, so the container is cleared before anything else; without this,
         * views from an earlier bind would stay in the row alongside the new ones.
         */
        fun init(players: List<Player>?, cell: PlayerCell) {
            bindingMain.layout.removeAllViews()
            if (players == null) {
                return
            }
            // Inflates a fresh item view per player instead of reusing children, so each bind
            // rebuilds the whole row.
            for (i in players.indices) {
                val binding = getBinding()
                val model = ItemLineUpViewModel(context)
                model.player.set(players[i])
                model.isUp.set(isUp)
                // A player who left the pitch is flagged through isGone, derived from the current
                // substitutions list.
                model.isGone.set(isOut(players[i]))
                // data binding variable id the item view model is bound to
                binding.setVariable(18, model)

                // The float cell size is truncated to whole pixels; for example, "4-4-2" at
                // 1000x800 gives row 1 a width of 1000*0.9/4 = 225 and a height of 800*0.19 = 152.
                val params = LinearLayout.LayoutParams(cell.width.toInt(), cell.height.toInt())
                binding.root.layoutParams = params
                bindingMain.layout.addView(binding.root)
            }
        }

        private fun isTwoPlayers(players: List<Player>): Boolean {
            return players.size == 2
        }

        private fun addPlayers(players: List<Player>) {
            for (i in players.indices) {
                bindingMain.layout.addView(getView(players, i))
            }
        }

        private fun isTreePlayers(players: List<Player>): Boolean {
            return players.size == 3
        }

        private val isFourRows: Boolean
            get() = data.countOfLines == 4

        private val gapView: View
            get() {
                val view = LinearLayout(context)
                val rowHeight = rvHeight / data.countOfLines
                view.layoutParams = LinearLayout.LayoutParams(0, rowHeight, 1f)
                return view
            }

        private fun getView(players: List<Player>, position: Int): View {
            val binding = getBinding()
            binding.root.minimumWidth = rvWidth / players.size
            val model = ItemLineUpViewModel(context)
            model.player.set(players[position])
            model.isUp.set(isUp)
            model.isGone.set(isOut(players[position]))
            // data binding variable id the item view model is bound to
            binding.setVariable(18, model)

            val rowHeight = rvHeight / data.countOfLines
            val params = LinearLayout.LayoutParams(0, rowHeight, 1f)
            binding.root.layoutParams = params
            return binding.root
        }

        /**
         * Inflates without a parent; init then gives the root its layout params before adding it
         * to the row.
         */
        private fun getBinding(): ViewDataBinding {
            return if (isUp) {
                ItemLineupBinding.inflate(layoutInflater)
            } else {
                ItemLineupVisitorBinding.inflate(layoutInflater)
            }
        }
    }

    /**
     * Maps a formation string and row position to a fixed player cell, with sizes as fractions of
     * rvWidth and rvHeight; position 0, the goalkeeper row, is 0.3 of the width in every table.
     */
    private fun getCell(position: Int): PlayerCell {
        // A null schema skips straight to the line-count fallback, and a schema string not listed
        // below also falls out of the when without returning.
        if (data.schema != null) {
            when (data.schema) {
                "3-1-4-2" -> return when (position) {
                    0 -> PlayerCell(rvWidth * 0.3f, rvHeight * 0.19f)
                    1 -> PlayerCell(rvWidth * 0.2f, rvHeight * 0.19f)
                    // Here the width uses integer division before converting, so an rvWidth of
                    // 1001 gives 250 rather than 250.25.
                    2 -> PlayerCell((rvWidth / 4).toFloat(), rvHeight * 0.16f)
                    3 -> PlayerCell(rvWidth * 0.95f / 4f, rvHeight * 0.15f)
                    else -> PlayerCell(rvWidth * 0.2f, rvHeight * 0.26f)
                }
                "3-4-1-2" -> return when (position) {
                    0 -> PlayerCell(rvWidth * 0.3f, rvHeight * 0.19f)
                    1 -> PlayerCell(rvWidth * 0.9f / 3f, rvHeight * 0.18f)
                    2 -> PlayerCell(rvWidth * 0.95f / 4f, rvHeight * 0.22f)
                    3 -> PlayerCell((rvWidth / 2).toFloat(), rvHeight * 0.17f)
                    else -> PlayerCell(rvWidth * 0.55f / 2f, rvHeight * 0.19f)
                }
                "3-4-2-1" -> return when (position) {
                    0 -> PlayerCell(rvWidth * 0.3f, rvHeight * 0.19f)
                    1 -> PlayerCell(rvWidth * 0.8f / 3f, rvHeight * 0.22f)
                    2 -> PlayerCell((rvWidth / 4).toFloat(), rvHeight * 0.24f)
                    3 -> PlayerCell((rvWidth / 2).toFloat(), rvHeight * 0.16f)
                    else -> PlayerCell(rvWidth * 0.2f, rvHeight * 0.15f)
                }
                "3-5-1-1" -> return when (position) {
                    0 -> PlayerCell(rvWidth * 0.3f, rvHeight * 0.18f)
                    1 -> PlayerCell(rvWidth * 0.8f / 3f, rvHeight * 0.24f)
                    2 -> PlayerCell((rvWidth / 5).toFloat(), rvHeight * 0.22f)
                    3 -> PlayerCell(rvWidth * 0.2f, rvHeight * 0.18f)
                    else -> PlayerCell(rvWidth * 0.2f, rvHeight * 0.15f)
                }
                "3-4-3" -> return when (position) {
                    0 -> PlayerCell(rvWidth * 0.3f, rvHeight * 0.19f)
                    1 -> PlayerCell(rvWidth * 0.8f / 3f, rvHeight * 0.19f)
                    2 -> PlayerCell((rvWidth / 4).toFloat(), rvHeight * 0.26f)
                    else -> PlayerCell(rvWidth * 0.2f, rvHeight * 0.26f)
                }
                "3-5-2" -> return when (position) {
                    0 -> PlayerCell(rvWidth * 0.3f, rvHeight * 0.19f)
                    1 -> PlayerCell(rvWidth * 0.8f / 3f, rvHeight * 0.18f)
                    2 -> PlayerCell((rvWidth / 5).toFloat(), rvHeight * 0.27f)
                    else -> PlayerCell(rvWidth * 0.2f, rvHeight * 0.26f)
                }
                "4-3-3" -> return when (position) {
                    0 -> PlayerCell(rvWidth * 0.3f, rvHeight * 0.19f)
                    1 -> PlayerCell(rvWidth * 0.9f / 4f, rvHeight * 0.19f)
                    // "4-3-3" at a width of 900: the midfield row gets 900*0.7/3 = 210 per player
                    // and the attack row (else) 900*0.8/3 = 240.
                    2 -> PlayerCell(rvWidth * 0.7f / 3f, rvHeight * 0.27f)
                    else -> PlayerCell(rvWidth * 0.8f / 3, rvHeight * 0.29f)
                }
                "4-4-2" -> return when (position) {
                    0 -> PlayerCell(rvWidth * 0.3f, rvHeight * 0.19f)
                    1 -> PlayerCell(rvWidth * 0.9f / 4f, rvHeight * 0.19f)
                    2 -> PlayerCell(rvWidth * 0.88f / 4f, rvHeight * 0.27f)
                    else -> PlayerCell(rvWidth * 0.23f, rvHeight * 0.25f)
                }
                "4-5-1" -> return when (position) {
                    0 -> PlayerCell(rvWidth * 0.3f, rvHeight * 0.19f)
                    1 -> PlayerCell(rvWidth * 0.95f / 4f, rvHeight * 0.23f)
                    2 -> PlayerCell(rvWidth * 0.95f / 5f, rvHeight * 0.28f)
                    else -> PlayerCell(rvWidth * 0.2f, rvHeight * 0.26f)
                }
                "5-3-2" -> return when (position) {
                    0 -> PlayerCell(rvWidth * 0.3f, rvHeight * 0.19f)
                    1 -> PlayerCell(rvWidth * 0.95f / 5f, rvHeight * 0.25f)
                    2 -> PlayerCell(rvWidth * 0.8f / 3f, rvHeight * 0.26f)
                    else -> PlayerCell(rvWidth * 0.2f, rvHeight * 0.24f)
                }
                "5-4-1" -> return when (position) {
                    0 -> PlayerCell(rvWidth * 0.3f, rvHeight * 0.19f)
                    1 -> PlayerCell(rvWidth * 0.95f / 5f, rvHeight * 0.19f)
                    2 -> PlayerCell(rvWidth * 0.95f / 4f, rvHeight * 0.31f)
                    else -> PlayerCell(rvWidth * 0.2f, rvHeight * 0.26f)
                }
                "4-1-4-1" -> return when (position) {
                    0 -> PlayerCell(rvWidth * 0.3f, rvHeight * 0.19f)
                    1 -> PlayerCell(rvWidth * 0.95f / 4f, rvHeight * 0.18f)
                    2 -> PlayerCell(rvWidth * 0.2f, rvHeight * 0.19f)
                    3 -> PlayerCell(rvWidth * 0.95f / 4f, rvHeight * 0.19f)
                    else -> PlayerCell(rvWidth * 0.2f, rvHeight * 0.19f)
                }
                "4-2-2-2" -> return when (position) {
                    0 -> PlayerCell(rvWidth * 0.3f, rvHeight * 0.19f)
                    1 -> PlayerCell(rvWidth * 0.95f / 4f, rvHeight * 0.18f)
                    2 -> PlayerCell(rvWidth * 0.95f / 4f, rvHeight * 0.21f)
                    3 -> PlayerCell(rvWidth * 0.95f / 2f, rvHeight * 0.21f)
                    else -> PlayerCell(rvWidth * 0.95f / 4f, rvHeight * 0.15f)
                }
                "4-2-3-1" -> return when (position) {
                    0 -> PlayerCell(rvWidth * 0.3f, rvHeight * 0.19f)
                    1 -> PlayerCell(rvWidth * 0.9f / 4f, rvHeight * 0.19f)
                    2 -> PlayerCell(rvWidth * 0.22f, rvHeight * 0.2f)
                    3 -> PlayerCell(rvWidth * 0.8f / 3f, rvHeight * 0.17f)
                    else -> PlayerCell(rvWidth * 0.2f, rvHeight * 0.19f)
                }
                "4-3-1-2" -> return when (position) {
                    0 -> PlayerCell(rvWidth * 0.3f, rvHeight * 0.19f)
                    1 -> PlayerCell(rvWidth * 0.95f / 4f, rvHeight * 0.19f)
                    2 -> PlayerCell(rvWidth * 0.8f / 3f, rvHeight * 0.2f)
                    3 -> PlayerCell(rvWidth * 0.2f, rvHeight * 0.18f)
                    else -> PlayerCell(rvWidth * 0.55f / 2f, rvHeight * 0.18f)
                }
                "4-3-2-1" -> return when (position) {
                    0 -> PlayerCell(rvWidth * 0.3f, rvHeight * 0.19f)
                    1 -> PlayerCell(rvWidth * 0.95f / 4f, rvHeight * 0.19f)
                    2 -> PlayerCell(rvWidth * 0.8f / 3f, rvHeight * 0.2f)
                    3 -> PlayerCell(rvWidth * 0.55f / 2f, rvHeight * 0.18f)
                    else -> PlayerCell(rvWidth * 0.2f, rvHeight * 0.18f)
                }
                "4-4-1-1" -> return when (position) {
                    0 -> PlayerCell(rvWidth * 0.3f, rvHeight * 0.19f)
                    1 -> PlayerCell(rvWidth * 0.9f / 4f, rvHeight * 0.18f)
                    2 -> PlayerCell(rvWidth * 0.88f / 4f, rvHeight * 0.26f)
                    3 -> PlayerCell(rvWidth * 0.2f, rvHeight * 0.18f)
                    else -> PlayerCell(rvWidth * 0.2f, rvHeight * 0.17f)
                }
            }
        }
        // Fallback sizes depend only on how many lines the squad has: a four-line squad at 1000
        // wide gets row 3 cells of 1000*0.95/2 = 475, while any other count uses the second table.
        return if (data.countOfLines == 4) when (position) {
            0 -> PlayerCell(rvWidth * 0.3f, rvHeight * 0.19f)
            1 -> PlayerCell(rvWidth * 0.95f / 4f, rvHeight * 0.22f)
            2 -> PlayerCell(rvWidth * 0.95f / 4f, rvHeight * 0.21f)
            3 -> PlayerCell(rvWidth * 0.95f / 2f, rvHeight * 0.19f)
            else -> PlayerCell(rvWidth * 0.95f / 4f, rvHeight * 0.14f)
        } else when (position) {
            0 -> PlayerCell(rvWidth * 0.3f, rvHeight * 0.19f)
            1 -> PlayerCell(rvWidth * 0.9f / 4f, rvHeight * 0.25f)
            2 -> PlayerCell(rvWidth * 0.88f / 4f, rvHeight * 0.27f)
            else -> PlayerCell(rvWidth * 0.23f, rvHeight * 0.23f)
        }


    }

    /**
     * Replaces both the squad and the substitutions together, so the out-of-play flags always
     * match the squad being drawn; callers must invoke this before the list first binds.
     */
    fun updateDataProvider(squadData: Squad, substitutions: List<Substitution>) {
        this.data = squadData
        this.substitutions = substitutions
    }

    /**
     * The row count is fixed at five (goalkeeper plus four lines) whatever the formation, so a
     * squad with fewer lines shows empty trailing rows.
     */
    override fun getItemCount() = TABLE_SIZE

    companion object {
        /**
         * Used both as the item count and as the number of gap views in an empty row.
         */
        private val TABLE_SIZE = 5
    }
}
