package com.veltara.analytics

import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import com.veltara.authentication.FakeAndroidKeyStore
import com.veltara.core.pushconfiguration.PushConfiguration
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements

/** Records the pushes handed on to FirebaseMessagingService's own handling. */
@Implements(FirebaseMessagingService::class, isInAndroidSdk = false)
class ShadowFirebaseMessagingService {
    @Implementation
    fun onMessageReceived(message: RemoteMessage) { handedOn += message.messageId!! }

    companion object { val handedOn = mutableListOf<String>() }
}

/** The analytics push service hands a push on only while push is enabled. */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ShadowFirebaseMessagingService::class])
class AnalyticsMessagingServiceTest {
    @Test
    fun pushesAreHandedOnOnlyWhenEnabled() {
        ShadowFirebaseMessagingService.handedOn.clear()
        // The repository's preferences are the encrypted ones.
        FakeAndroidKeyStore.install()
        // Built by the app's graph, so its repository is the injected one.
        val service = Robolectric.buildService(AnalyticsMessagingService::class.java).create().get()
        fun deliver(id: String, vararg data: Pair<String, String>) =
            service.onMessageReceived(RemoteMessage.Builder("sender").setMessageId(id).setData(mapOf(*data)).build())
        fun enable(on: Boolean) = runBlocking { service.pushConfigurationRepository.setPushConfiguration(PushConfiguration(on)) }

        deliver("unset")
        enable(false)
        deliver("off")
        enable(true)
        deliver("on")
        deliver("uninstall-ping", "af-uinstall-tracking" to "true")
        assertEquals(listOf("on"), ShadowFirebaseMessagingService.handedOn)
    }
}
