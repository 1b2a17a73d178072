/*
 * Holds one help entry: a main title, a subtitle and an image resource id.
 */
package com.alvetor.betting.model

data class BetHelpDetailModel(
    val mainTitle: String,
    val subTitle: String,
    val imageResId: Int
)
