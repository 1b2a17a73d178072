/*
 * Wraps a single boolean saying whether the checked value is available.
 */
package com.veltara.authentication.api.responses

data class AvailabilityResponse(
    val available: Boolean
)
