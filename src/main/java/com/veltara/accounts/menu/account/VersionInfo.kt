/*
 * Pairs a version name string with an integer version code.
 */
package com.veltara.accounts.menu.account

data class VersionInfo(
    val versionName: String,
    val versionCode: Int
)
