/*
 * Immutable value holding one boolean success flag, with data-class equality and copy.
 */
package com.veltara.authentication.api.responses

data class ResetResponse(
    val success: Boolean,
)
