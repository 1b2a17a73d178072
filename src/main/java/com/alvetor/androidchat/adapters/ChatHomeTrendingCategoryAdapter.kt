/*
 * Binds a list of subcategories to rows inflated from fac_chat_category_item. Each row loads its
 * logo from the forum server through Glide and shows the subcategory's name. The list is replaced
 * whole by setTrendingCategoryList, which rebinds every row. Each ViewHolder reaches its row's
 * views through a view binding it holds.
 */
package com.alvetor.androidchat.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.alvetor.androidchat.R
import com.alvetor.androidchat.api.ChatApiRequest
import com.alvetor.androidchat.databinding.FacChatCategoryItemBinding
import com.alvetor.androidchat.model.SubcategoryList

/**
 * The trending row of the chat home: each subcategory's logo and name.
 */
class ChatHomeTrendingCategoryAdapter(private val context: Context) : RecyclerView.Adapter<ChatHomeTrendingCategoryAdapter.ViewHolder>() {

    private var trendingCategoryList = ArrayList<SubcategoryList>()

    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var binding = FacChatCategoryItemBinding.bind(itemView)
    }

    /**
     * Keeps the caller's list itself rather than a copy, so later changes to that list show only
     * after the next notify.
     */
    fun setTrendingCategoryList(list: ArrayList<SubcategoryList>) {
        trendingCategoryList = list
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(LayoutInflater.from(context).inflate(R.layout.fac_chat_category_item, parent, false))
    }

    /**
     * A url of "/uploads/a.png" becomes BASE_URL plus "uploads/a.png". AUTOMATIC lets Glide choose
     * what to keep in its disk cache.
     */
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // Upload paths start with "/", and BASE_URL already ends with one.
        Glide.with(context).load(ChatApiRequest.BASE_URL + trendingCategoryList[position].uploadedLogo?.url?.removePrefix("/"))
            .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC).into(holder.binding.categoryImage)
        holder.binding.categoryName.text = trendingCategoryList[position].name
    }

    override fun getItemCount(): Int = trendingCategoryList.size
}
