package com.alvetor.betting.network

fun getBettingAPIClient(): BettingAPI = BettingAPIClient

/** A failure to get match data, with a text the screen can show. */
class DataDeliveryError(val message: String)
