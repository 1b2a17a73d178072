/*
 * Holds a single Boolean state that checkLocation sets to false from a coroutine.
 */
package com.alvetor.versiontwo.viewmodels.activity

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.veltara.core.location.LocationChecker
import javax.inject.Inject
import kotlinx.coroutines.launch

class MainViewModel @Inject constructor(
   private val locationChecker: LocationChecker
) : ViewModel() {
   val stateLiveData = MutableLiveData<Boolean>()

   fun checkLocation(){
      // viewModelScope cancels this coroutine when the ViewModel is cleared; postValue delivers
      // false to observers on the main thread.
      viewModelScope.launch {
         stateLiveData.postValue(false)
      }
   }
}
