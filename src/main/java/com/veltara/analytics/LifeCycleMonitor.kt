package com.veltara.analytics

import android.app.Activity
import android.app.Application
import android.content.Context
import android.os.Bundle
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject

/**
 * Tells when the app's last activity is destroyed, i.e. the app's UI goes away.
 */
class LifeCycleMonitor @Inject constructor(@ApplicationContext context: Context) {
    private var onDestroy: () -> Unit = {}
    private var created = 0

    init {
        (context.applicationContext as Application).registerActivityLifecycleCallbacks(
            object : Application.ActivityLifecycleCallbacks {
                override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
                    created++
                }

                override fun onActivityDestroyed(activity: Activity) {
                    if (--created == 0 && !activity.isChangingConfigurations) onDestroy()
                }

                override fun onActivityStarted(activity: Activity) {}
                override fun onActivityResumed(activity: Activity) {}
                override fun onActivityPaused(activity: Activity) {}
                override fun onActivityStopped(activity: Activity) {}
                override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
            }
        )
    }

    fun setOnDestroyListener(listener: () -> Unit) {
        onDestroy = listener
    }
}
