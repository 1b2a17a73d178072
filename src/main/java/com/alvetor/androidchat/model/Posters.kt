/*
 * Holds one poster entry read by Gson from snake_case JSON keys. userId is parsed as a number,
 * while both group ids are kept as strings.
 */
package com.alvetor.androidchat.model

import com.google.gson.annotations.SerializedName

data class Posters (

  @SerializedName("extras"           ) var extras          : String? = null,
  @SerializedName("description"      ) var description     : String? = null,
  @SerializedName("user_id"          ) var userId          : Int?    = null,
  @SerializedName("primary_group_id" ) var primaryGroupId  : String? = null,
  @SerializedName("flair_group_id"   ) var flairGroupId    : String? = null

)
