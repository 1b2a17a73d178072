/*
 * Single-method callback that mapToUser passes to each AuthenticationLoggedInUser.
 */
package com.veltara.authentication.domain

interface UserInvalidator {
    fun invalidate()
}
