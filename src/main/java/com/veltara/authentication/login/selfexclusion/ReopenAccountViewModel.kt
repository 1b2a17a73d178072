/*
 * Drives the reopen-account screen, where confirm() ends the self-exclusion and cancel() withdraws
 * a pending end, each through its injected use case. Both methods set Loading at once, run the use
 * case in viewModelScope, then post Success or Error to state; reset() puts state back to
 * NotLoading.
 */
package com.veltara.authentication.login.selfexclusion

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.veltara.authentication.login.selfexclusion.usecases.CancelEndingSelfExclusionUseCase
import com.veltara.authentication.login.selfexclusion.usecases.EndSelfExclusionUseCase
import javax.inject.Inject
import kotlinx.coroutines.launch

class ReopenAccountViewModel @Inject constructor(
  private val cancelEndingSelfExclusionUseCase: CancelEndingSelfExclusionUseCase,
  private val endSelfExclusionUseCase: EndSelfExclusionUseCase,
) : ViewModel() {

  private val _state: MutableLiveData<State> = MutableLiveData(State.NotLoading)

  val state: LiveData<State> = _state

  fun confirm() {
    // Set synchronously, so observers see Loading before the coroutine starts; setting value this
    // way must happen on the main thread.
    _state.value = State.Loading

    viewModelScope.launch {
      val newState = try {
        endSelfExclusionUseCase.endSelfExclusion()
        // The flag is true here and false in cancel(), so a single Success case tells observers
        // which action finished.
        State.Success(exclusionEnded = true)
      } catch (exception: Exception) {
        State.Error
      }
      // postValue queues the result for delivery on the main thread.
      _state.postValue(newState)
    }
  }

  fun cancel() {
    _state.value = State.Loading

    viewModelScope.launch {
      val newState = try {
        cancelEndingSelfExclusionUseCase.cancelEndingSelfExclusion()
        State.Success(exclusionEnded = false)
      } catch (exception: Exception) {
        State.Error
      }
      _state.postValue(newState)
    }
  }

  fun reset() {
    _state.value = State.NotLoading
  }

  sealed class State {
    object NotLoading : State()
    object Loading : State()
    data class Success(val exclusionEnded: Boolean) : State()
    object Error : State()
  }
}
