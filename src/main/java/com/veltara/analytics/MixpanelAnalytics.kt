/*
 * Sends app analytics to Mixpanel, turning generic events, login, logout and registration into
 * Mixpanel tracking and identity calls. Generic events and registrations also carry the app type
 * and app name. A lifecycle listener set up at construction flushes queued events on destroy.
 * Registration aliases the new user ID, fills the people profile, tracks the event and then
 * registers the player ID as a super property.
 */
package com.veltara.analytics

import android.os.Bundle
import com.mixpanel.android.mpmetrics.MixpanelAPI
import com.veltara.core.analytics.Analytics
import com.veltara.core.analytics.AppType
import com.veltara.core.analytics.EventAudience
import com.veltara.core.user.ReferrerProvider
import com.veltara.core.user.User
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import java.util.TimeZone
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.runBlocking
import org.json.JSONObject

@Singleton
internal class MixpanelAnalytics @Inject constructor(
    private val mixpanel: MixpanelAPI,
    lifeCycleMonitor: LifeCycleMonitor,
    private val referrerProvider: ReferrerProvider,
    @AppType private val appType: String,
    private val appNameProvider: AppNameProvider,
) : Analytics {
    init {
        // Send any queued events before the app goes away
        lifeCycleMonitor.setOnDestroyListener {
            mixpanel.flush()
        }
    }

    /**
     * Copies every bundle key into JSON, then adds App Type and App Name, which overwrite params
     * with the same keys; put returns the JSONObject, so run passes it on to track, and the final
     * let makes the result Unit.
     */
    override fun log(event: String, params: Bundle, audience: EventAudience) =
        JSONObject()
            .apply { params.keySet().forEach { put(it, params[it]) } }
            .run {
                put("App Type", appType)
                put("App Name", appNameProvider.appName())
            }
            .also { mixpanel.track(event, it) }
            .let { }

    override fun login(user: User.LoggedInUser) {
        JSONObject()
            .apply {
                put("First Name", user.firstName)
                put("Player ID", user.userId)
                put("Login Completed", "Android")
            }
            .let {
                // Both the event stream and the people profile are identified by user ID before
                // tracking, so the login event is attributed to that user.
                mixpanel.identify(user.userId.toString())
                mixpanel.people.identify(user.userId.toString())
                mixpanel.track("Login Completed", it)
            }
    }

    override fun logout() {
        // Mixpanel's reset clears the stored distinct ID and super properties, so later events are
        // not tied to the logged-out user.
        mixpanel.reset()
    }

    override fun register(user: User.LoggedInUser) {
        val event = JSONObject()
        event.put("Registration Completed", "Android")
        event.put("First Name", user.firstName)
        event.put("Postcode", user.postCode)
        event.put("Player ID", user.userId)
        event.put("Username", user.username)
        event.put("Registration Type", "App")
        // runBlocking blocks the calling thread until the suspend referrer lookup returns; the
        // same lookup runs again for the profile below.
        event.put("ReferrerChannel", runBlocking { referrerProvider.referrerChannel() })
        event.put("App Type", appType)
        event.put("App Name", appNameProvider.appName())

        // With null as the second argument, the current anonymous distinct ID is linked to the new
        // user ID.
        mixpanel.alias(user.userId.toString(), null)
        mixpanel.people.identify(user.userId.toString())
        mixpanel.people.set("Player ID", user.userId)
        mixpanel.people.set("Postcode", user.postCode)
        mixpanel.people.set("Registration Date", getCurrentTime())
        mixpanel.people.set("Username", user.username)
        mixpanel.people.set("ReferrerChannel", runBlocking { referrerProvider.referrerChannel() })

        val superProperties = JSONObject()
        superProperties.put("Player ID", user.userId)

        mixpanel.track("Registration Completed", event)
        // Registered after tracking, so the registration event gets Player ID only from its own
        // properties.
        mixpanel.registerSuperProperties(superProperties)
    }

    /**
     * Formats the current moment in UTC as yyyy-MM-dd'T'HH:mm:ss.SSS'Z'; the Z is a literal, valid
     * only because the zone is forced to UTC.
     */
    private fun getCurrentTime(): String {
        val currentTime = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.UK)
            .apply { timeZone = TimeZone.getTimeZone("UTC") }
            .format(
                Calendar.getInstance().time
            )
        return currentTime
    }
}
