/*
 * Carries a single field: the app token, as a string.
 */
package com.veltara.authentication.api.responses

data class WebTokenResponse(
    val appToken: String
)
