/*
 * Outcome of loading a logged-in user. Each case carries the user, and DepositLimitDue also
 * carries the new limit's amount and frequency as strings.
 */
package com.veltara.authentication.domain

import com.veltara.core.user.User

sealed class UserResult(val user: User.LoggedInUser) {
    class Success(user: User.LoggedInUser) : UserResult(user)
    class DepositLimitDue(user: User.LoggedInUser, val newDepositLimitAmount: String,
                          val newDepositLimitFrequency: String) : UserResult(user)
    class SelfExclusionEnded(user: User.LoggedInUser) : UserResult(user)
}
