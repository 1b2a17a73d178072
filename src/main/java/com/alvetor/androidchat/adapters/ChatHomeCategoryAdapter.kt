/*
 * Renders subcategories as rows, each showing a background image and the subcategory's name. The
 * image is loaded through Glide from a URL built on ChatApiRequest.BASE_URL. The caller fills
 * trendingCategoryList before the adapter is attached. Both getItemCount and onBindViewHolder read
 * that list directly, so its size and order decide which rows appear.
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

class ChatHomeCategoryAdapter(private val context: Context) : RecyclerView.Adapter<ChatHomeCategoryAdapter.ViewHolder>() {

    /**
     * Holds the subcategories to show. It is replaced whole by callers and is empty until then,
     * which gives zero rows.
     */
    var trendingCategoryList=ArrayList<SubcategoryList>()

    class ViewHolder(itemView: View): RecyclerView.ViewHolder(itemView) {
         var binding=FacChatCategoryItemBinding.bind(itemView)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(
            LayoutInflater.from(context).inflate(
            R.layout.fac_chat_category_item, parent,false))

    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {

        // A null background or url fails the == true test and falls to the else branch.
        if(trendingCategoryList.get(position).uploadedBackground?.url?.startsWith("/") == true){
            // Only the first slash is removed before joining with BASE_URL, so "/uploads/a.png"
            // becomes BASE_URL + "uploads/a.png".
            Glide.with(context).load(ChatApiRequest.BASE_URL + trendingCategoryList.get(position).uploadedBackground?.url?.replaceFirst("/", ""))
                .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC).into(holder.binding.categoryImage)

        }else{
            Glide.with(context).load(ChatApiRequest.BASE_URL +  trendingCategoryList.get(position).uploadedBackground?.url)
                .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC).into(holder.binding.categoryImage)

        }
        holder.binding.categoryName.text=trendingCategoryList.get(position).name
    }

    override fun getItemCount(): Int {
         return trendingCategoryList.size
    }
}
