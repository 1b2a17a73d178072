package com.veltara.authentication.domain

import com.veltara.core.user.User

/**
 * Exchanges the user's session token for a token the website accepts. UserManager implements it.
 */
interface WebTokenFetcher {
    suspend fun fetchWebToken(user: User.LoggedInUser): String
}
