package com.veltara.authentication.api

import com.veltara.authentication.api.responses.UserResponse
import retrofit2.http.GET

/**
 * The Tote calls that need the session token (sent by AuthorizationInterceptor).
 */
interface AuthenticatedApi {
  @GET("account/user")
  suspend fun getUser(): UserResponse
}
