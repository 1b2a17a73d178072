/*
 * A user as Gson reads it; JSON "username" fills name.
 */
package com.alvetor.androidchat.model

import com.google.gson.annotations.SerializedName

data class Users (

  @SerializedName("username"        ) var name           : String? = null,
  @SerializedName("avatar_template" ) var avatarTemplate : String? = null

)
