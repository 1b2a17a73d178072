/*
 * Carries a logged-in user's profile values up to User.LoggedInUser and hands that type's actions
 * to injected collaborators. Invalidation goes to userInvalidator, web token lookup goes to
 * webTokenFetcher, and the touch ID flag goes to touchIdStore.
 */
package com.veltara.authentication.domain

import com.veltara.core.user.Limits
import com.veltara.core.user.User

internal class AuthenticationLoggedInUser(
    private val userInvalidator: UserInvalidator,
    private val webTokenFetcher: WebTokenFetcher,
    private val touchIdStore: TouchIdStore,
    firstName: String,
    lastName: String,
    userId: Int,
    userToken: String,
    balance: Float,
    currency: String,
    hasBet: Boolean,
    monthlyStakes: Long,
    monthlyReturns: Long,
    monthlyEnhancedReturns: Long,
    limits: Limits,
    username: String,
    hmac: String,
    email: String,
    postCode: String
) : User.LoggedInUser(
    firstName,
    lastName,
    userId,
    userToken,
    balance,
    currency,
    hasBet,
    monthlyStakes,
    monthlyReturns,
    monthlyEnhancedReturns,
    limits,
    username,
    email,
    hmac,
    postCode
) {
    override fun invalidate() {
        userInvalidator.invalidate()
    }

    /**
     * Passes itself, so the fetcher can read this user's fields. The call suspends until the
     * fetcher returns.
     */
    override suspend fun webToken(): String = webTokenFetcher.fetchWebToken(this)

    /**
     * There is no backing field, and every read and write goes straight to touchIdStore. The flag
     * is therefore shared with other users of that store and outlives this object.
     */
    override var touchIdEnabled: Boolean
        get() = touchIdStore.touchIdEnabled
        set(value) {
            touchIdStore.touchIdEnabled = value
        }
}
