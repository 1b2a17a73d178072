/*
 * Wraps one email string; data class equality compares only that value.
 */
package com.veltara.authentication.api.requests

data class EmailAvailabilityRequest(val email: String)
