/*
 * One topic as Gson reads it from a topic list reply: title, image, post and like counts, last
 * poster and posters.
 */
package com.alvetor.androidchat.model

import com.google.gson.annotations.SerializedName

/**
 * Counts are nullable, so a count the reply leaves out reads null, not 0.
 */
data class Topics (

  @SerializedName("title"                 ) var title              : String?           = null,
  @SerializedName("image_url"             ) var imageUrl           : String?           = null,
  @SerializedName("posts_count"           ) var postsCount         : Int?              = null,
  @SerializedName("like_count"            ) var likeCount          : Int?              = null,
  @SerializedName("last_poster_username"  ) var lastPosterUsername : String?           = null,
  @SerializedName("posters"               ) var posters            : ArrayList<Posters> = arrayListOf()

)
