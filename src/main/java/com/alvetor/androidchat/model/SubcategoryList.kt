package com.alvetor.androidchat.model

import com.google.gson.annotations.SerializedName

/**
 * A subcategory; its images are paths on the forum server.
 */
data class SubcategoryList (

  @SerializedName("name"                ) var name               : String?        = null,
  @SerializedName("uploaded_logo"       ) var uploadedLogo       : UploadedImage? = null,
  @SerializedName("uploaded_background" ) var uploadedBackground : UploadedImage? = null

)

data class UploadedImage (

  @SerializedName("url" ) var url : String? = null

)
