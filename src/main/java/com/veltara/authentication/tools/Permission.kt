/*
 * Requests runtime permissions through the activity's result registry and runs the success
 * callback only when every requested permission is granted; any denial produces no call at all.
 */
package com.veltara.authentication.tools

import androidx.activity.ComponentActivity
import androidx.activity.result.ActivityResultCallback
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import java.util.UUID

class Permission(
    private val activity: ComponentActivity
) {
    fun request(permissions: Array<String>, success: () -> Unit) {
        // Every call registers under its own key and unregisters once its result arrives.
        lateinit var result: ActivityResultLauncher<Array<String>>
        // result is lateinit because the callback refers to it; the callback runs only after
        // launch, so the assignment has already happened.
        result = activity.activityResultRegistry.register(
            "androidx.activity.result.contract.action.REQUEST_PERMISSIONS#" + UUID.randomUUID(),
            ActivityResultContracts.RequestMultiplePermissions(),
            ActivityResultCallback {
                result.unregister()
                // all returns true on an empty map, so an empty result also counts as success.
                if (it.values.all { granted -> granted }) {
                    success()
                }
            }
        )
        result.launch(permissions)
    }
}
