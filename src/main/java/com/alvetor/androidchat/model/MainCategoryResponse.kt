/*
 * Gson reply to the category request, holding its category list.
 */
package com.alvetor.androidchat.model

import com.google.gson.annotations.SerializedName

data class MainCategoryResponse (

  @SerializedName("category_list" ) var categoryList : CategoryList? = null

)
