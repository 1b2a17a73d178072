/*
 * Registers activity lifecycle callbacks on the application when constructed and calls one stored
 * listener when the task's root activity is destroyed while finishing.
 */
package com.veltara.analytics

import android.app.Activity
import android.app.Application
import android.content.Context
import android.os.Bundle
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject

/**
 * Tells when the app's UI goes away, so queued work can be sent first.
 */
class LifeCycleMonitor @Inject constructor(@ApplicationContext context: Context) {
    /**
     * Starts as a no-op, so a destroy before any listener is set does nothing.
     */
    private var onDestroy: () -> Unit = {}

    init {
        (context.applicationContext as Application).registerActivityLifecycleCallbacks(
            object : Application.ActivityLifecycleCallbacks {
                // The task's root activity finishing takes the app's UI away.
                override fun onActivityDestroyed(activity: Activity) {
                    // isFinishing leaves out activities destroyed only to be recreated, such as on
                    // a configuration change.
                    if (activity.isFinishing && activity.isTaskRoot) onDestroy()
                }

                override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}

                override fun onActivityStarted(activity: Activity) {}
                override fun onActivityResumed(activity: Activity) {}
                override fun onActivityPaused(activity: Activity) {}
                override fun onActivityStopped(activity: Activity) {}
                override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
            }
        )
    }

    fun setOnDestroyListener(listener: () -> Unit) {
        // Only one listener is kept; each call replaces the previous one.
        onDestroy = listener
    }
}
