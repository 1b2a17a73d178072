package com.veltara.accounts.menu.account

internal data class UserDetailsSection(
    val username: String,
    val firstName: String,
    val initials: String
)
