/*
 * Closed set of user updates; only Deposit carries data: the amount, a first-time flag and the
 * user id.
 */
package com.veltara.authentication.domain

sealed class UserUpdate {
    data class Deposit(val amount: Double, val firstTime: Boolean, val userId: Int) : UserUpdate()

    object GamStop : UserUpdate()
    object Balance : UserUpdate()
    object Logout : UserUpdate()
}
