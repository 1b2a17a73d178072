/*
 * Checks on demand whether the device is in an approved location and publishes the Boolean result.
 */
package com.alvetor.arsenal.viewmodels.activities

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.veltara.core.location.LocationChecker
import javax.inject.Inject
import kotlinx.coroutines.launch

class MainViewModel @Inject constructor(
        private val locationChecker: LocationChecker
) : ViewModel() {

    /**
     * This stays empty until a checkLocation call finishes, and each call adds one more posted
     * value.
     */
    val stateLiveData = MutableLiveData<Boolean>()

    fun checkLocation() {
        // The check runs in viewModelScope, so it is cancelled if the ViewModel is cleared, and
        // nothing is posted in that case.
        viewModelScope.launch {
            // Posts whether the device is in an approved location for the vendor
            val state = locationChecker.inApprovedLocation("YOUR_VENDOR_ID")

            stateLiveData.postValue(state)
        }
    }
}
