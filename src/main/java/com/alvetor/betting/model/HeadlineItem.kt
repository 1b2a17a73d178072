/*
 * Links a pool id to a sport category id, both read as strings.
 */
package com.alvetor.betting.model

import com.google.gson.annotations.SerializedName

data class HeadlineItem(
    @SerializedName("pool_id")
    val poolId: String,
    @SerializedName("sport_category_id")
    val sportCategoryId: String

)
