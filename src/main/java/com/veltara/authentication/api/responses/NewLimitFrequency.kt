/*
 * Carries one nullable frequency unit string, which callers must null-check.
 */
package com.veltara.authentication.api.responses

data class NewLimitFrequency(
    val unit: String?,
)
