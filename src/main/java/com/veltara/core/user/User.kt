/*
 * Models a user as either the single logged-out object or a logged-in subclass carrying profile,
 * token, balance, monthly totals and limits; subclasses supply invalidation, a web token lookup
 * and a touch-ID flag.
 */
package com.veltara.core.user

sealed class User {

    object LoggedOutUser : User()

    abstract class LoggedInUser(
        val firstName: String,
        val lastName: String,
        val userId: Int,
        val userToken: String,
        val balance: Float,
        val currency: String,
        val hasBet: Boolean,
        val monthlyStakes: Long,
        val monthlyReturns: Long,
        val monthlyEnhancedReturns: Long,
        val limits: Limits,
        val username: String,
        val email: String,
        val hmac: String,
        val postCode: String
    ) : User() {
        abstract fun invalidate(): Unit

        /**
         * Returns null when no web token is available, so callers must handle its absence.
         */
        abstract suspend fun webToken(): String?
        abstract var touchIdEnabled: Boolean
    }

}
