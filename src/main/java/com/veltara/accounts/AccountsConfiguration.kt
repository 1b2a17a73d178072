/*
 * Display flags for the menu and account screens, all on by default.
 */
package com.veltara.accounts

data class AccountsConfiguration(
    val showToteProducts: Boolean = true,
    val showTotePlus: Boolean = true,
    val showToteBets: Boolean = true,
)
