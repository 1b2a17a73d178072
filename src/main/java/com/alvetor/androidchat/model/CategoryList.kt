/*
 * Holds a category listing read by Gson from snake_case JSON keys. Absent flags stay null, and
 * categories starts out empty.
 */
package com.alvetor.androidchat.model

import com.google.gson.annotations.SerializedName

data class CategoryList (

  @SerializedName("can_create_category" ) var canCreateCategory : Boolean?            = null,
  @SerializedName("can_create_topic"    ) var canCreateTopic    : Boolean?            = null,
  @SerializedName("categories"          ) var categories        : ArrayList<Categories> = arrayListOf()

)
