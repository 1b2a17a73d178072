/*
 * Adds the stored token as a standard Bearer Authorization header to each request passing through
 * the TokenInterceptor flow, then builds the request.
 */
package com.veltara.authentication.api

import com.veltara.authentication.domain.SecureStore
import com.veltara.authentication.domain.UserToken
import javax.inject.Inject
import okhttp3.Request

class AccountInterceptor @Inject constructor(
  secureStore: SecureStore,
) : TokenInterceptor(secureStore) {
  override fun addHeaders(builder: Request.Builder, userToken: UserToken): Request {
    return builder.addHeader(
      "Authorization",
      "Bearer ${userToken.token}",
    ).build()
  }
}
