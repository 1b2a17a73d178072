/*
 * Builds the Retrofit client behind BettingAPIClient: an OkHttp client with one-minute timeouts,
 * no response cache and TLS from the platform's default trust store, plus converters tried in
 * order, scalars then Gson. The client is built lazily but forced as soon as BettingAPIClient is
 * initialized, and that public var can be reassigned to swap the implementation. Retrofit needs a
 * base URL, yet each BettingAPI method passes its own full URL.
 */
package com.alvetor.betting.network

import com.google.gson.GsonBuilder

import java.security.KeyStore
import java.security.SecureRandom
import java.util.concurrent.TimeUnit

import javax.net.ssl.SSLContext
import javax.net.ssl.TrustManager
import javax.net.ssl.TrustManagerFactory
import javax.net.ssl.X509TrustManager

import okhttp3.OkHttpClient

import retrofit2.Converter
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.converter.scalars.ScalarsConverterFactory

/**
 * The lazy delegate builds the proxy on the first read of value.
 */
private val _BettingApiClient: Lazy<BettingAPI> = lazy { buildRetrofit().create(BettingAPI::class.java) }

/**
 * Reading value here runs the Retrofit build when this file's top-level code is first initialized,
 * not at first use of the client.
 */
var BettingAPIClient: BettingAPI = _BettingApiClient.value

internal fun buildRetrofit(): Retrofit {

    // Retrofit tries converter factories in the order added: scalars takes String and primitive
    // types, such as getHeadLines' Call<String>, and everything else falls through to Gson.
    return Retrofit.Builder()
            .baseUrl(getBaseURL())
            .client(buildClient())
            .addConverterFactory(ScalarsConverterFactory.create())
            .addConverterFactory(getConverterFactory())
            .build()
}

private fun buildClient(): OkHttpClient {

    return generateUnsafeOkHttpClientBuilder().build()
}

private fun generateUnsafeOkHttpClientBuilder(): OkHttpClient.Builder {


    val trustManagers = getNewTrustCert()

    // Install the platform's default trust manager
    val sslContext = SSLContext.getInstance("TLS")
    // Null key managers mean no client certificate is offered.
    sslContext.init(null, trustManagers, SecureRandom())
    // Create an ssl socket factory with the default trust manager
    val sslSocketFactory = sslContext.socketFactory

    val builder = OkHttpClient.Builder()
    // Connect, read and write each time out after one minute.
    builder.connectTimeout(1, TimeUnit.MINUTES)
    builder.readTimeout(1, TimeUnit.MINUTES)
    builder.writeTimeout(1, TimeUnit.MINUTES)
    // With no cache, every call goes to the network.
    builder.cache(null)

    // OkHttp needs the X509 trust manager paired with the socket factory; if none is found, the
    // builder keeps its own TLS defaults.
    val x509TrustManager = trustManagers.firstOrNull { it is X509TrustManager } as X509TrustManager?
    if (x509TrustManager != null) {
        builder.sslSocketFactory(sslSocketFactory, x509TrustManager)
    }

    builder.retryOnConnectionFailure(true)

    return builder
}

private fun getNewTrustCert(): Array<TrustManager> {
    val trustManagerFactory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm())
    // A null KeyStore makes the factory use the platform's default trusted certificates.
    trustManagerFactory.init(null as KeyStore?)
    return trustManagerFactory.trustManagers
}

private fun getConverterFactory(): Converter.Factory {

    // Lenient parsing accepts some non-standard JSON; serializeNulls and pretty printing shape
    // request bodies; maps with complex keys are written as arrays.
    return GsonConverterFactory
            .create(GsonBuilder()
                    .enableComplexMapKeySerialization()
                    .setLenient()
                    .serializeNulls()
                    .setPrettyPrinting()
                    .create())
}

private fun getBaseURL() : String {
    // Ends in "/", as Retrofit requires of a base URL, and is read only when the client is built.
    return BettingAPI.getFullAlvetorApiEndpointUrl("")
}
