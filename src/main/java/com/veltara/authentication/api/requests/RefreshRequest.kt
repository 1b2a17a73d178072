/*
 * Body for the refresh call, carrying only the refresh token.
 */
package com.veltara.authentication.api.requests

data class RefreshRequest(val refreshToken: String)
