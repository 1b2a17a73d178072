package com.veltara.authentication.login

/**
 * The reset screen's tabs: a username reminder is sent to an email, a password reset to a username.
 */
enum class ResetTab(val validator: (String) -> Boolean) {
    Username(IsValidEmail),
    Password(IsNotEmpty)
}
