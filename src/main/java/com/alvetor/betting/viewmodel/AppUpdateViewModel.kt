/*
 * Asks Play for update info and, when an update can be installed immediately, sets a LiveData flag
 * that the UI observes. checkForAppUpdate creates the manager and stores the info task, and its
 * success listener sets the flag. startUpdateFlow reuses both stored fields, so it must run after
 * checkForAppUpdate has completed.
 */
package com.alvetor.betting.viewmodel

import android.app.Activity

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.google.android.play.core.appupdate.AppUpdateInfo
import com.google.android.play.core.appupdate.AppUpdateManager
import com.google.android.play.core.appupdate.AppUpdateManagerFactory
import com.google.android.play.core.install.model.AppUpdateType
import com.google.android.play.core.install.model.UpdateAvailability
import com.google.android.play.core.tasks.Task

class AppUpdateViewModel: ViewModel() {
    private var appUpdateManager: AppUpdateManager? = null
    private var appUpdateInfoTask: Task<AppUpdateInfo?>? = null
    private val _updateAvailabilityData = MutableLiveData(false)
    val updateAvailabilityData: LiveData<Boolean> = _updateAvailabilityData

    fun checkForAppUpdate(activity: Activity) {
        try {
            appUpdateManager = AppUpdateManagerFactory.create(activity)

            appUpdateInfoTask = appUpdateManager?.appUpdateInfo

            appUpdateInfoTask?.addOnSuccessListener {
                // Reads the result back from the stored field. That field still holds the task
                // that just completed, unless checkForAppUpdate ran again in the meantime.
                handleImmediateUpdate(appUpdateInfoTask)
            }

            appUpdateInfoTask?.addOnFailureListener { exception ->
                println("AppUpdateInfo task failed: ${exception.message}")
                exception.printStackTrace()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun startUpdateFlow(activity: Activity) {
        println("AppUpdateViewModel.startUpdateFlow")
        try {
            // If checkForAppUpdate never ran, the manager is null and the whole call is skipped.
            // If the task has no result yet, the exception is caught and only printed.
            appUpdateManager?.startUpdateFlowForResult(
                appUpdateInfoTask?.result!!,
                AppUpdateType.IMMEDIATE,
                activity,
                REQUEST_APP_UPDATE_CODE
            )
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun handleImmediateUpdate(
        updateInfoTask: Task<AppUpdateInfo?>?
    ) {
        // Only an update Play allows to install at once is offered (ForceUpdateDialog).
        val info = updateInfoTask?.result ?: return
        if (info.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE && info.isUpdateTypeAllowed(AppUpdateType.IMMEDIATE)) {
            // postValue works from any thread. Nothing in this class resets the flag to false.
            _updateAvailabilityData.postValue(true)
        }
    }

    companion object {
        /**
         * Identifies this flow's result when it comes back to the activity.
         */
        const val REQUEST_APP_UPDATE_CODE = 144
    }
}
