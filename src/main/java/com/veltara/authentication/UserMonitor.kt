/*
 * Shows a GamStop dialog when the user manager reports a GamStopped event, placing it on the most
 * recently resumed activity. initialize starts a coroutine that pairs each user event with the
 * latest activity from a lifecycle-callback flow, so either a new event or a newly resumed
 * activity triggers a check. Activities are held through weak references, and no dialog is added
 * if one with the same tag already exists.
 */
package com.veltara.authentication

import android.app.Activity
import android.app.Application
import android.content.Context
import android.os.Bundle
import androidx.fragment.app.FragmentActivity
import com.veltara.authentication.domain.UserEvent
import com.veltara.authentication.domain.UserManager
import com.veltara.authentication.gamstop.GamStopDialogFragment
import java.lang.ref.WeakReference
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.launch

/**
 * User monitor. Observes user events from the user manager and, when the user is GamStopped,
 * shows the GamStop dialog on the most recently resumed activity.
 */
class UserMonitor @Inject constructor(
    private val userManager: UserManager,
    private val coroutineScope: CoroutineScope,
) {
    /**
     * Each call registers another set of lifecycle callbacks and starts another collector, and the
     * context's application context must be an Application.
     */
    fun initialize(context: Context) {
        coroutineScope.launch {
            // combine emits nothing until both a user event and a resumed activity exist, then
            // re-pairs the newest of each, so a latest GamStopped event is checked again on every
            // later resumed activity.
            userManager.observeUserEvents()
                .combine(activityFlow(context)) { userEvent, activity -> userEvent to activity }
                .collect { (userEvent, activity) ->
                    when (userEvent) {
                        is UserEvent.GamStopped -> {
                            GamStopDialogFragment().also {
                                // A cleared reference means the activity was garbage collected, so
                                // no dialog is shown; the cast expects a FragmentActivity.
                                activity.get()?.let { activity ->
                                    with((activity as FragmentActivity).supportFragmentManager) {
                                        // The class name is the tag, so repeated pairings with the
                                        // same activity do not stack a second dialog.
                                        if (findFragmentByTag(it.javaClass.name) == null) {
                                            it.show(this, it.javaClass.name)
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
        }
    }

    /**
     * Creates flow of latest in-focus activities. Emits weak references to avoid leaks.
     */
    private fun activityFlow(context: Context): Flow<WeakReference<Activity>> = MutableSharedFlow<WeakReference<Activity>>(1, 0, BufferOverflow.DROP_OLDEST).also { activityChannel ->
        (context.applicationContext as Application).registerActivityLifecycleCallbacks(
            object : Application.ActivityLifecycleCallbacks {
                override fun onActivityResumed(activity: Activity) {
                    // The callback cannot suspend, so the send is launched. The flow keeps
                    // only the newest activity.
                    coroutineScope.launch { activityChannel.emit(WeakReference(activity)) }
                    userManager.invalidateIfRequired()
                }
                override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) = Unit
                override fun onActivityDestroyed(activity: Activity) = Unit
                override fun onActivityPaused(activity: Activity) = Unit
                override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) = Unit
                override fun onActivityStarted(activity: Activity) = Unit
                override fun onActivityStopped(activity: Activity) = Unit
            }
        )
    }
}
