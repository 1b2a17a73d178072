/*
 * Carries the matched ErrorCode plus expiresAt, which is set only for cool-off suspensions.
 */
package com.veltara.authentication.mappers

class KnownToteApiException(
    val code: ErrorCode,
    val expiresAt: Long?
) : Exception()
