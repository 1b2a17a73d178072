/*
 * Base OkHttp interceptor: reads the current token from SecureStore on each request, lets a
 * subclass build the headers, and after a 401 reports the token invalid while still returning that
 * response.
 */
package com.veltara.authentication.api

import com.veltara.authentication.domain.SecureStore
import com.veltara.authentication.domain.UserToken
import kotlinx.coroutines.runBlocking
import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.Response

abstract class TokenInterceptor(
    private val secureStore: SecureStore,
    ) : Interceptor {

    abstract fun addHeaders(builder: Request.Builder, userToken: UserToken): Request

    override fun intercept(chain: Interceptor.Chain): Response {
        val token = secureStore.token
        val newRequest = addHeaders(chain.request().newBuilder(), token)
        val response = chain.proceed(newRequest)
        // An unauthorized response means the stored token is no longer valid
        if (response.code == 401) {
            // runBlocking holds the OkHttp calling thread until the suspend report finishes,
            // because intercept is not a coroutine.
            runBlocking {
                secureStore.reportTokenInvalid()
            }
        }

        return response
    }
}
