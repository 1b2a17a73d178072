/*
 * Value type with a nullable username and refresh token and a touchIdEnabled flag.
 */
package com.veltara.authentication.login

data class LoginViewData(
    val username: String?,
    val refreshToken: String?,
    val touchIdEnabled: Boolean
) {
}
