package com.veltara.configuration

import javax.inject.Inject
import okhttp3.Interceptor
import okhttp3.Response

/**
 * Marks every request of the base client as coming from the Android app and asking for JSON.
 */
class PlacepotHeadersInterceptor @Inject constructor() : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response = chain.proceed(
        chain.request().newBuilder()
            .header("Accept", "application/json")
            .header("X-Client-Platform", "android")
            .build()
    )
}
