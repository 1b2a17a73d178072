/*
 * Starts Intercom during app startup: it fills its fields from the Hilt singleton graph,
 * initializes the SDK with the injected key and app id, then hands the client to UserMonitor
 * before returning it.
 */
package com.veltara.livechat

import android.app.Application
import android.content.Context
import androidx.startup.Initializer
import com.veltara.core.intercom.IntercomApiKey
import com.veltara.core.intercom.IntercomAppId
import io.intercom.android.sdk.Intercom
import javax.inject.Inject

/**
 * Initializes Intercom early in the setup process.
 */
internal class LiveChatInitializer : Initializer<Intercom> {
    @Inject
    lateinit var userMonitor: UserMonitor

    @Inject
    @field:IntercomApiKey
    lateinit var intercomApiKey: String

    @Inject
    @field:IntercomAppId
    lateinit var intercomAppId: String

    override fun create(context: Context): Intercom {
        // This has to run first, because reading any lateinit field before injection throws.
        InitializerEntryPoint.resolve(context).inject(this)
        val app = context.applicationContext as Application
        Intercom.initialize(app, intercomApiKey, intercomAppId)
        val client = Intercom.client()
        userMonitor.initialize(client)
        return client
    }

    override fun dependencies(): List<Class<out Initializer<*>>> = emptyList()
}
