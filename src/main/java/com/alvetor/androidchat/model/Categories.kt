package com.alvetor.androidchat.model

import com.google.gson.annotations.SerializedName

/**
 * A top-level forum category; subcategoryList is filled only when subcategories were requested.
 */
data class Categories (

  @SerializedName("id"               ) var id              : Int?                      = null,
  @SerializedName("slug"             ) var slug            : String?                   = null,
  @SerializedName("subcategory_list" ) var subcategoryList : ArrayList<SubcategoryList> = arrayListOf()

)
