/*
 * Builds the view holders for a shared list adapter, choosing the holder class from the layout
 * resource id passed as the view type. Each holder binds its row through view binding and
 * implements GenericAdapter.Binder, so it is filled from the item, the selected index and a
 * Context. Clicks on the free-play row or the tab label report the row's adapter position to the
 * selection handler; the stake-size holder takes a handler but does not use it.
 */
package com.alvetor.betting.adapters

import android.content.Context
import android.graphics.Typeface
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.alvetor.arsenal.R
import com.alvetor.arsenal.databinding.ConsolationTabListItemBinding
import com.alvetor.arsenal.databinding.FreePlayListItemLayoutBinding
import com.alvetor.arsenal.databinding.PoolStakeSizeListItemBinding
import com.alvetor.betting.model.GetFreePlaysItemDTO
import com.alvetor.betting.utils.getDifferenceInDays
import com.alvetor.betting.utils.getFormattedPoolName
import com.alvetor.betting.utils.getFormattedPoolPrice

object ViewHolderFactory {

	fun create(view: View, viewType: Int, selectionHandler: (index: Int) -> Unit): RecyclerView.ViewHolder {

		// Any view type other than the three layout ids falls back to the tab holder, so the view
		// must then contain the tab layout's views for binding to work.
		fun create(itemView: Int): RecyclerView.ViewHolder =
			when (itemView) {
				R.layout.consolation_tab_list_item -> TextLinkTabHolder(view, selectionHandler)
				R.layout.free_play_list_item_layout -> FreePlayListItemHolder(view, selectionHandler)
				R.layout.pool_stake_size_list_item -> BetSelectionConsolationPrizeListHolder(view, selectionHandler)
				else -> TextLinkTabHolder(view, selectionHandler)
			}

		return create(viewType)
	}

	class FreePlayListItemHolder(itemView: View, selectionHandler: ((index: Int) -> Unit)?) : RecyclerView.ViewHolder(itemView),
		GenericAdapter.Binder<GetFreePlaysItemDTO> {

		val binding = FreePlayListItemLayoutBinding.bind(itemView)

		init {
			binding.root.setOnClickListener {
				selectionHandler?.invoke(adapterPosition)
			}
		}

		override fun bind(data: GetFreePlaysItemDTO, selectionIndex: Int, context: Context) {
			// A play valid for zero or one pool shows that pool's name and headline prize. With
			// more pools, for example three, the header shows the count "3" and the prize line
			// shows the flexible text instead.
			when (data.verifiedPoolIds.size) {
				0, 1 -> {
					binding.headerLabel.text = getFormattedPoolName(data.pool.typeCode, data.pool.name)
					binding.poolPrizeLabel.text = getFormattedPoolPrice(data.pool.headlinePrize)
				}
				else -> {
					binding.headerLabel.text = context.getString(R.string.freeplay_x_pools_available, data.verifiedPoolIds.size.toString())
					binding.poolPrizeLabel.text = context.getString(R.string.freeplay_flexible)
				}
			}

			// With no expiration date the label is left empty.
			binding.expireLabel.text = ""
			// A missing day difference counts as one day. More than one day uses the plural text
			// with the count, so 4 gives the plural with "4", while one, zero or negative
			// differences all use the singular text.
			data.expirationDate?.let {expirationDate ->
				val difference: Int = expirationDate.getDifferenceInDays() ?: 1

				if (difference > 1) {
					binding.expireLabel.text = context.getString(R.string.x_free_play_token_expires_in_plural, difference.toString())
				} else {
					binding.expireLabel.text = context.getString(R.string.x_free_play_token_expires_in_singular)
				}
			}

			binding.freePlaysTokenAvailableLabel.text = context.getString(R.string.x_freeplay_tokens_available, data.plays.toString())
		}
	}

	class TextLinkTabHolder(itemView: View, selectionHandler: ((index: Int) -> Unit)?) : RecyclerView.ViewHolder(itemView),
		GenericAdapter.Binder<String> {

		val binding = ConsolationTabListItemBinding.bind(itemView)

		init {
			binding.tabLabel.setOnClickListener {
				selectionHandler?.invoke(adapterPosition)
			}
		}

		override fun bind(data: String, selectionIndex: Int, context: Context) {
			binding.tabLabel.text = data

			// Only the row whose position equals the selection index is drawn bold in the primary
			// colour. Every other row is reset to regular black, which also clears styling left on
			// a recycled row that was once selected.
			when (adapterPosition) {
				selectionIndex -> {
					binding.tabLabel.typeface = Typeface.create("rubik_medium", Typeface.BOLD)
					binding.tabLabel.setTextColor(context.getColor(R.color.colorPrimary))
				}

				else -> {
					binding.tabLabel.typeface = Typeface.create("rubik_regular", Typeface.NORMAL)
					binding.tabLabel.setTextColor(context.getColor(R.color.black))
				}
			}
		}
	}

	class BetSelectionConsolationPrizeListHolder(itemView: View, selectionHandler: ((index: Int) -> Unit)?) : RecyclerView.ViewHolder(itemView),
		GenericAdapter.Binder<String> {

		val binding = PoolStakeSizeListItemBinding.bind(itemView)

		override fun bind(data: String, selectionIndex: Int, context: Context) {
			binding.label.text = data
		}
	}
}
