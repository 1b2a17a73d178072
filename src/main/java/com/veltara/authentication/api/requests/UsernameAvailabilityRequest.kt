/*
 * Carries a single username; two instances with equal usernames compare equal.
 */
package com.veltara.authentication.api.requests

data class UsernameAvailabilityRequest(val username: String)
