package com.alvetor.androidhome.model

/** A live match's minute and score, for today's matches. */
class LiveMatchModel(val id: Int = 0, val current_time_match: String? = null, val total: String? = null)
