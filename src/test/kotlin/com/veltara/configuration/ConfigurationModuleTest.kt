/*
 * Calls ConfigurationModule's provider functions directly. The Tote site URL differs between Live
 * and Test, the account URLs follow alvetor.url.myaccount whatever the environment, and the base
 * OkHttp client sends a JSON Accept header and an android platform header. A final interceptor
 * records the request and answers 204 itself, so no network call is made.
 */
package com.veltara.configuration

import com.veltara.core.environment.Environment
import okhttp3.Protocol
import okhttp3.Request
import okhttp3.Response
import okhttp3.ResponseBody.Companion.toResponseBody
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Per-environment URLs behind the server setting, and the base client's headers. */
@RunWith(RobolectricTestRunner::class)
class ConfigurationModuleTest {

    @Test
    fun urlsFollowTheEnvironmentAndTheSetting() {
        assertNotEquals(ConfigurationModule.providesToteSiteUrl(Environment.Live), ConfigurationModule.providesToteSiteUrl(Environment.Test))
        // Live and Stage both give the overridden base with their own path appended, so the
        // property takes precedence over the environment.
        System.setProperty("alvetor.url.myaccount", "http://127.0.0.1:8080/")
        try {
            assertEquals("http://127.0.0.1:8080/deposit", ConfigurationModule.providesAccountAddFundsUrl(Environment.Live))
            assertEquals("http://127.0.0.1:8080/summary", ConfigurationModule.providesAccountSummaryUrl(Environment.Stage))
        } finally {
            // Cleared in finally, so a failed assertion does not leak the address into later
            // tests.
            System.clearProperty("alvetor.url.myaccount")
        }

        var sent: Request? = null
        // Interceptors added to the builder run after the existing ones, so the recorded request
        // already carries every header the base client adds.
        val client = ConfigurationModule.provideBaseOkHttpClient(PlacepotHeadersInterceptor()).newBuilder()
            .addInterceptor { chain ->
                sent = chain.request()
                Response.Builder().request(chain.request()).protocol(Protocol.HTTP_1_1).code(204).message("")
                    .body("".toResponseBody()).build()
            }.build()
        // close releases the empty response body.
        client.newCall(Request.Builder().url("http://127.0.0.1/x").build()).execute().close()
        assertEquals("application/json", sent!!.header("Accept"))
        assertEquals("android", sent!!.header("X-Client-Platform"))
    }
}
