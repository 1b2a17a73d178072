package com.veltara.authentication.tools

import androidx.activity.ComponentActivity
import androidx.activity.result.ActivityResultCallback
import androidx.activity.result.contract.ActivityResultContracts

class Permission(
    private val activity: ComponentActivity
) {
    fun request(permissions: Array<String>, success: () -> Unit) {
        // Every call registers under the same fixed key.
        val result = activity.activityResultRegistry.register(
            "androidx.activity.result.contract.action.REQUEST_PERMISSIONS",
            ActivityResultContracts.RequestMultiplePermissions(),
            ActivityResultCallback {
                // Success runs only when every requested permission is granted. Any denial calls
                // nothing.
                if (it.values.all { granted -> granted }) {
                    success()
                }
            }
        )
        result.launch(permissions)
    }
}
