package com.alvetor.androidhome.adapters

import android.content.Context
import android.graphics.Color
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.alvetor.androidhome.model.News

/** The stories under the top one: a row per story with its title and time, in white on the home's green. */
class FahStoriesAdapter(private val context: Context) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    private var stories: List<News> = emptyList()

    fun setListOfStories(stories: List<News>) {
        this.stories = stories
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        object : RecyclerView.ViewHolder(TextView(context).apply { setTextColor(Color.WHITE); setPadding(16, 12, 16, 12) }) {}

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder.itemView as TextView).text = "${stories[position].title}\n${stories[position].datetimeStringTime ?: ""}"
    }

    override fun getItemCount(): Int = stories.size
}
