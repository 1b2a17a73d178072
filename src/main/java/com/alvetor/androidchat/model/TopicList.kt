/*
 * Holds a topic listing read by Gson from snake_case keys. Its flag and page size default to null,
 * while tags and topics start as empty lists.
 */
package com.alvetor.androidchat.model

import com.google.gson.annotations.SerializedName

data class TopicList (

  @SerializedName("can_create_topic" ) var canCreateTopic : Boolean?           = null,
  @SerializedName("per_page"         ) var perPage        : Int?               = null,
  @SerializedName("top_tags"         ) var topTags        : ArrayList<String>  = arrayListOf(),
  @SerializedName("topics"           ) var topics         : ArrayList<Topics>  = arrayListOf()

)
