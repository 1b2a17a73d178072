/*
 * Sends the raw stored token, without a Bearer prefix, as Authorization, plus the user id and
 * random trace and session ids.
 */
package com.veltara.authentication.api

import com.veltara.authentication.domain.SecureStore
import com.veltara.authentication.domain.UserToken
import java.util.UUID
import javax.inject.Inject
import okhttp3.Request

class AuthorizationInterceptor @Inject constructor(
  secureStore: SecureStore,
) : TokenInterceptor(secureStore) {
  override fun addHeaders(builder: Request.Builder, userToken: UserToken): Request {
    return builder
      .addHeader("Authorization", userToken.token)
      .addHeader("x-trace-id", UUID.randomUUID().toString())
      .addHeader("x-session-id", UUID.randomUUID().toString())
      .addHeader("x-user-id", userToken.userId.toString())
      .build()
  }
}
