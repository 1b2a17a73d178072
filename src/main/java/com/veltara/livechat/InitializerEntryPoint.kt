package com.veltara.livechat

import android.content.Context
import dagger.hilt.EntryPoint
import dagger.hilt.InstallIn
import dagger.hilt.android.EntryPointAccessors
import dagger.hilt.components.SingletonComponent

/**
 * Initializers cannot be constructor-injected by Hilt, so an EntryPoint is needed to
 * allow dependency injection.
 */
@EntryPoint
@InstallIn(SingletonComponent::class)
internal interface InitializerEntryPoint {
    fun inject(initializer: LiveChatInitializer)

    companion object {
        fun resolve(context: Context): InitializerEntryPoint {
            val appContext = context.applicationContext ?: throw IllegalStateException()
            // The singleton component is reached through the application context, so a null one
            // fails at once with IllegalStateException.
            return EntryPointAccessors.fromApplication(
                appContext,
                InitializerEntryPoint::class.java
            )
        }
    }
}
