/*
 * Carries a single email; equals, hashCode and toString all derive from it.
 */
package com.veltara.authentication.api.requests

data class UsernameReminderRequest(val email: String)
