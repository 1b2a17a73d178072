package com.alvetor.arsenal.models

/** One entry of a news, social, podcast or video feed as the app server lists it. */
data class FeedItem(val title: String = "", val url: String = "")
