/*
 * Carries one userToken string; equality and hashCode derive from it alone.
 */
package com.veltara.authentication.api.requests

data class WebTokenRequest(val userToken: String)
