/*
 * Gson reply to a topic request; topicList is null when absent.
 */
package com.alvetor.androidchat.model

import com.google.gson.annotations.SerializedName

data class HomeTopicsResponse (

  @SerializedName("topic_list" ) var topicList : TopicList?       = null

)
