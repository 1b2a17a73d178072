/*
 * Carries a username, first name and initials as plain strings.
 */
package com.veltara.accounts.menu.account

data class UserDetailsSection(
    val username: String,
    val firstName: String,
    val initials: String
)
