/*
 * Lets a UserMonitorInitializer get its members injected from the singleton Hilt component;
 * resolve looks the entry point up through the application, then inject fills the initializer.
 */
package com.veltara.authentication

import android.content.Context
import dagger.hilt.EntryPoint
import dagger.hilt.InstallIn
import dagger.hilt.android.EntryPointAccessors
import dagger.hilt.components.SingletonComponent

@EntryPoint
@InstallIn(SingletonComponent::class)
interface InitializerEntryPoint {
    fun inject(initializer: UserMonitorInitializer)

    companion object {
        fun resolve(context: Context): InitializerEntryPoint {
            // The singleton component hangs off the Application, so a null application context
            // throws instead.
            val appContext = context.applicationContext ?: throw IllegalStateException()
            return EntryPointAccessors.fromApplication(
                appContext,
                InitializerEntryPoint::class.java
            )
        }
    }
}
