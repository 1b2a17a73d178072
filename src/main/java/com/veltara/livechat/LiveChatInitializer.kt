package com.veltara.livechat

import android.app.Application
import android.content.Context
import androidx.startup.Initializer
import io.intercom.android.sdk.Intercom
import javax.inject.Inject
import javax.inject.Named

/**
 * Initializes Intercom early in the setup process.
 */
internal class LiveChatInitializer : Initializer<Intercom> {
    @Inject
    lateinit var userMonitor: UserMonitor

    @Inject
    @Named("intercomApiKey")
    lateinit var intercomApiKey: String

    @Inject
    @Named("intercomAppId")
    lateinit var intercomAppId: String

    override fun create(context: Context): Intercom {
        // The lateinit fields stay unset until this injection, so it must precede every use below.
        InitializerEntryPoint.resolve(context).inject(this)
        val app = context.applicationContext as Application
        Intercom.initialize(app, intercomApiKey, intercomAppId)
        val client = Intercom.client()
        // Monitoring starts only after initialize, so it always receives a ready client.
        userMonitor.initialize(client)
        return client
    }

    /**
     * Nothing has to run before this initializer.
     */
    override fun dependencies(): List<Class<out Initializer<*>>> = emptyList()
}
