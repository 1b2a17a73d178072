/*
 * Startup initializer that injects a UserMonitor, starts it with the given context and returns it;
 * it depends on no other initializers.
 */
package com.veltara.authentication

import android.content.Context
import androidx.startup.Initializer
import javax.inject.Inject

class UserMonitorInitializer : Initializer<UserMonitor> {

    @Inject
    lateinit var userMonitor: UserMonitor

    override fun create(context: Context): UserMonitor {
        // Injection must run first, since reading the lateinit userMonitor before it is set
        // throws.
        InitializerEntryPoint.resolve(context).inject(this)
        return userMonitor.apply {
            initialize(context)
        }
    }
    override fun dependencies(): List<Class<out Initializer<*>>> = emptyList()
}
