/*
 * Builds the analytics graph by hand through Module's provider methods: one Analytics fans out to
 * a Mixpanel and an AppsFlyer implementation. Both share a single MixpanelAPI and one
 * AppsFlyerReferrerSource. The test feeds conversion data to the referrer source, then runs
 * register, logout and login, reading the results back from Mixpanel's super properties and
 * distinct ids.
 */
package com.veltara.analytics

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import com.mixpanel.android.mpmetrics.MixpanelAPI
import com.veltara.analytics.di.Module
import com.veltara.core.user.Limits
import com.veltara.core.user.ProactiveLimit
import com.veltara.core.user.User
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** One Analytics over Mixpanel and AppsFlyer identifies, registers and forgets the user. */
@RunWith(RobolectricTestRunner::class)
class CompoundAnalyticsTest {

    @Test
    fun loginRegisterAndLogoutReachMixpanel() = runBlocking {
        val app = ApplicationProvider.getApplicationContext<Application>()
        // The same MixpanelAPI instance is given to both analytics and the distinct id provider,
        // so the assertions below see what each wrote.
        val mixpanel = Module.providesMixpanelAPI(app, "mixpanel-token")
        val referrer = AppsFlyerReferrerSource(app)
        val analytics = Module.providesAnalytics(
            MixpanelAnalytics(mixpanel, LifeCycleMonitor(app), referrer, "alvetor", AppNameProvider(app)),
            AppsFlyerAnalytics(app, "appsflyer-token", mixpanel, referrer)
        )
        // The distinct id is read through Mixpanel, so it changes with logout and login.
        val distinctId = Module.providesDistinctIdProvider(MixpanelDistinctIdProvider(mixpanel))

        // Only a first-launch non-organic conversion is kept as the referrer.
        referrer.update(mutableMapOf("is_first_launch" to false, "af_status" to "Non-organic", "media_source" to "tv"))
        // is_first_launch is false, so this conversion is not kept and the channel stays Organic.
        assertEquals("Organic", referrer.referrerChannel())
        referrer.update(mutableMapOf("is_first_launch" to true, "af_status" to "Non-organic", "media_source" to "net", "campaign" to "promo"))
        // A first-launch non-organic conversion joins media_source and campaign with &, giving
        // net&promo.
        assertEquals("net&promo", referrer.referrerChannel())

        // Registering stores the user's id as the Player ID super property, read back as the int
        // 42.
        analytics.register(user)
        assertEquals(42, mixpanel.superProperties.getInt("Player ID"))
        analytics.logout()
        // Logout replaces the distinct id, so it no longer matches the user's id.
        assertNotEquals("42", distinctId.distinctId())
        analytics.login(user)
        // Login identifies the user by id, so the distinct id becomes the string "42" and the
        // people profile follows it.
        assertEquals("42", distinctId.distinctId())
        assertEquals("42", mixpanel.people.distinctId)
    }

    /**
     * The third constructor argument, 42, is the id the assertions expect; the other values only
     * fill the constructor.
     */
    private val user = object : User.LoggedInUser(
        "Ann", "Lee", 42, "token", 0f, "GBP", false, 0, 0, 0,
        Limits(null, null, ProactiveLimit(false, null, null, "", ""), false, null, false, null),
        "ann", "ann@example.com", "hmac", "N1 1AA"
    ) {
        // The overrides do nothing or return fixed values, since the test never calls on them.
        override fun invalidate() {}
        override suspend fun webToken(): String? = null
        override var touchIdEnabled = false
    }
}
