/*
 * Wraps one username string; the data class derives equality and copy from it.
 */
package com.veltara.authentication.api.requests

data class PasswordResetRequest(val username: String)
