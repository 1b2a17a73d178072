/*
 * Displays a list of help entries, each row binding a title, a subtitle and a drawable resource
 * taken from BetHelpDetailModel.
 */
package com.alvetor.betting.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.alvetor.arsenal.R
import com.alvetor.betting.model.BetHelpDetailModel

class BetHelpDetailAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * The caller replaces or mutates this list, and nothing here notifies the adapter, so the
     * caller must call a notify method after changing it.
     */
    var bettingDetailList: ArrayList<BetHelpDetailModel> = arrayListOf()

    class ViewHolder(view: View) : RecyclerView.ViewHolder(view)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view =
            LayoutInflater.from(parent.context).inflate(R.layout.item_hda_help, parent, false)
        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        holder.itemView.findViewById<TextView>(R.id.titleText).text =
            bettingDetailList[position].mainTitle
        holder.itemView.findViewById<TextView>(R.id.subTitleText).text =
            bettingDetailList[position].subTitle
        // imageResId must be a valid drawable resource id, because it is passed straight to
        // setImageResource.
        holder.itemView.findViewById<ImageView>(R.id.helpImage)
            .setImageResource(bettingDetailList[position].imageResId)
    }

    override fun getItemCount(): Int {
        return bettingDetailList.size
    }
}
