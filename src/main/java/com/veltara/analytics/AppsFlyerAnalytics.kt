/*
 * Analytics engine backed by the AppsFlyer SDK singleton. Construction initialises and starts the
 * SDK, using the Mixpanel distinct id as the customer user id. It also registers a listener whose
 * conversion data is stored in AppsFlyerReferrerSource. Of the logged events, only the Purchase
 * and Deposit audiences are sent. Login and registration send the user id, and logout sends
 * nothing.
 */
package com.veltara.analytics

import android.content.Context
import android.os.Bundle
import com.appsflyer.AppsFlyerConversionListener
import com.appsflyer.AppsFlyerLib
import com.mixpanel.android.mpmetrics.MixpanelAPI
import com.veltara.core.analytics.Analytics
import com.veltara.core.analytics.AppsFlyerToken
import com.veltara.core.analytics.EventAudience
import com.veltara.core.user.User
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class AppsFlyerAnalytics @Inject constructor(
    @ApplicationContext
    private val context: Context,
    @AppsFlyerToken token: String,
    mixpanelAPI: MixpanelAPI,
    private val appsFlyerReferrerSource: AppsFlyerReferrerSource
) : Analytics {

    private val appsflyer = AppsFlyerLib.getInstance()
    /**
     * Only successful conversion data is used; the failure and app-open attribution callbacks do
     * nothing.
     */
    private val conversionListener = object : AppsFlyerConversionListener {
        override fun onConversionDataSuccess(conversionInfo: MutableMap<String, Any>) {
            appsFlyerReferrerSource.update(conversionInfo)
        }

        override fun onConversionDataFail(errorMessage: String?) {
        }

        override fun onAppOpenAttribution(attributionData: MutableMap<String, String>?) {
        }

        override fun onAttributionFailure(errorMessage: String?) {
        }
    }

    /**
     * Setup runs in a fixed order: init with the token and listener, then set the app id and
     * customer user id, and call start last.
     */
    init {
        appsflyer.init(token, conversionListener, context)
        appsflyer.setAppId(context.packageName)
        val deviceId = mixpanelAPI.distinctId
        appsflyer.setCustomerUserId(deviceId)
        appsflyer.start(context)
    }

    override fun log(event: String, params: Bundle, audience: EventAudience) {
        // Copies every Bundle key and its value into a map; values may be null.
        val parameters = params
            .keySet()
            .map { it to params[it] }
            .toMap()

        // The incoming event name is ignored and a fixed AppsFlyer name is used instead. For
        // example, Deposit with {amount=10} logs af_deposit with {amount=10}. Events for other
        // audiences are dropped.
        when (audience) {
            EventAudience.Purchase ->
                appsflyer.logEvent(context, "af_purchase", parameters)

            EventAudience.Deposit ->
                appsflyer.logEvent(context, "af_deposit", parameters)

            else ->
                Unit
        }
    }

    override fun login(user: User.LoggedInUser) {
        appsflyer.logEvent(context, "af_login", mapOf("PlayerID" to user.userId))
    }

    override fun logout() {
        // No op
    }

    override fun register(user: User.LoggedInUser) {
        val data = mapOf("PlayerID" to user.userId)
        appsflyer.logEvent(context, "af_complete_registration", data)
    }
}
