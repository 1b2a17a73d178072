/*
 * Holds the typed email and the screen's check state. setEmail cancels any running check and
 * resets the state. validate checks the format locally before calling the use case, then maps the
 * outcome to Success, NotAvailable or Error. An Error falls back to NotLoading after four seconds
 * unless a new check or reset cancels that.
 */
package com.veltara.authentication.registration.email

import android.util.Patterns

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.veltara.authentication.registration.email.usecases.EmailNotAvailableException
import com.veltara.authentication.registration.email.usecases.ValidateEmailUseCase

import javax.inject.Inject

import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class EmailViewModel @Inject constructor(
    private val validateEmailUseCase: ValidateEmailUseCase
) : ViewModel() {

    private var resetJob: Job? = null
    private var validateJob: Job? = null
    private val _state = MutableLiveData<State>(State.NotLoading)
    val state: LiveData<State> = _state
    private val _email = MutableLiveData<String>()
    val email: LiveData<String> = _email


    fun validate() {
        val email = _email.value
        // Stops a pending auto-reset so it cannot overwrite the result of this new check.
        resetJob?.cancel()
        if(email != null && Patterns.EMAIL_ADDRESS.matcher(email).matches()){

            validateJob = viewModelScope.launch {
                _state.postValue(State.Loading)
                val state = try {
                    validateEmailUseCase.validateEmail(email)
                    State.Success
                }catch (e: Exception){
                    // Rethrows cancellation, which setEmail triggers, so the coroutine ends
                    // without posting a result over the reset state.
                    if(e is CancellationException) throw e
                    if(e is EmailNotAvailableException){
                        State.NotAvailable
                    }else{
                        resetAfterDelay()
                        State.Error
                    }
                }
                _state.postValue(state)
            }
        }else{
            _state.postValue(State.Invalid)
        }
    }

    fun setEmail(newValue: String){
        // Cancels the in-flight check first, so a result for the old address is not posted after
        // the edit.
        validateJob?.cancel()
        reset()
        _email.value = newValue
    }

    fun reset(){
        resetJob?.cancel()
        // Uses setValue rather than postValue, so callers must be on the main thread.
        _state.value = State.NotLoading
    }

    private fun resetAfterDelay(){
        resetJob = viewModelScope.launch{
            delay(4000)
            reset()
        }
    }

    sealed class State {
        object NotLoading: State()
        object Loading: State()
        object Success: State()
        object NotAvailable: State()
        object Invalid: State()
        object Error: State()
    }
}
