/*
 * Firebase messaging service that passes each new push token to AppsFlyer for uninstall tracking
 * and filters incoming messages before default handling. A message reaches the superclass only
 * when the stored push configuration has push enabled and the message data lacks the AppsFlyer
 * uninstall-tracking key.
 */
package com.veltara.analytics

import com.appsflyer.AppsFlyerLib
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import com.veltara.core.pushconfiguration.PushConfigurationRepository
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.runBlocking

@AndroidEntryPoint
class AnalyticsMessagingService : Hilt_AnalyticsMessagingService() {
    @Inject
    lateinit var pushConfigurationRepository: PushConfigurationRepository

    override fun onNewToken(token: String) {
        super.onNewToken(token)
        val appsFlyer = AppsFlyerLib.getInstance()
        appsFlyer.updateServerUninstallToken(applicationContext, token)
    }

    override fun onMessageReceived(message: RemoteMessage) {
        val appsFlyerUninstallTracking = "af-uinstall-tracking"

        // runBlocking holds the calling thread until the configuration is read. A null
        // configuration fails the check below, so the message is dropped.
        val configuration = runBlocking {
            pushConfigurationRepository.getPushConfiguration()
        }

        if (configuration?.pushEnabled == true && !message.data.containsKey(appsFlyerUninstallTracking)) {
            super.onMessageReceived(message)
        }
    }
}
