/*
 * Shows topics as rows with the last poster's name and avatar, the topic image, title, post count
 * and like count, and reports row taps through topicClickListener. topicList drives the number of
 * rows. userList is only a lookup for avatars; when it is empty, every avatar is cleared. Both
 * lists and the listener are set from outside the adapter.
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
import com.alvetor.androidchat.databinding.FacChatPostItemLayoutBinding
import com.alvetor.androidchat.model.Topics
import com.alvetor.androidchat.model.Users

class ChatHomeTopicsAdapter(private val context: Context) : RecyclerView.Adapter<ChatHomeTopicsAdapter.ViewHolder>() {

    var topicList=ArrayList<Topics>()
    var userList=ArrayList<Users>()
    /**
     * Optional: taps are ignored until it is assigned, because onBindViewHolder checks
     * isInitialized before invoking it.
     */
    lateinit var topicClickListener:(topic:Topics)->Unit

    class ViewHolder(itemView : View): RecyclerView.ViewHolder(itemView) {
         var binding=FacChatPostItemLayoutBinding.bind(itemView)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(
            LayoutInflater.from(context).inflate(
            R.layout.fac_chat_post_item_layout, parent,false))
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {

        // The click lambda captures the bind-time position, so the topic passed is the one this
        // row was bound with.
        holder.binding.root.setOnClickListener {
            if (this::topicClickListener.isInitialized){
                val topic =  topicList[position]
                topicClickListener.invoke(topic)
            }
        }

        holder.binding.userName.text=topicList.get(position).lastPosterUsername

        // Avatars are matched by comparing the user name with lastPosterUsername. If no user
        // matches, the avatar is cleared, so a recycled row shows no other user's avatar.
        val postedUser= userList.find { it.name==topicList.get(position).lastPosterUsername }
        postedUser?.let {
            // avatarTemplate carries a "{size}" placeholder that is replaced with 120, so
            // "/a/{size}/x.png" becomes BASE_URL + "/a/120/x.png".
            Glide.with(context).load(ChatApiRequest.BASE_URL+postedUser.avatarTemplate?.replace("{size}","120"))
                .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC).centerCrop()
                .into(holder.binding.postUserIcon)
        } ?: Glide.with(context).clear(holder.binding.postUserIcon)

        // The topic image URL is loaded as given, without BASE_URL in front of it.
        Glide.with(context).load(topicList.get(position).imageUrl)
            .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC).into(holder.binding.mainPostImage)

        holder.binding.mainPostTitle.text=topicList.get(position).title
        // The counts are shown as plain integers through toString.
        holder.binding.chatPostCommentCount.text=topicList.get(position).postsCount.toString()
        holder.binding.voteCount.text=topicList.get(position).likeCount.toString()

    }

    override fun getItemCount(): Int {
        return topicList.size
    }
}
