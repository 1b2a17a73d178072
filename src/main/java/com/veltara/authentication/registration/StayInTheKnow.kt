/*
 * Holds three yes-or-no contact choices: email, text and notification.
 */
package com.veltara.authentication.registration

data class StayInTheKnow(
    val email: Boolean,
    val text: Boolean,
    val notification: Boolean
)
