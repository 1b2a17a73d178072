/*
 * Holds the username being typed and runs it through a state machine. setUsername stores the text
 * and sets the state back to NotLoading. validate runs local length and character checks first,
 * and only then launches an availability check through the use case. The UI reads each outcome
 * from the state LiveData.
 */
package com.veltara.authentication.registration.username

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.veltara.authentication.registration.username.usecases.UsernameNotAvailableException
import com.veltara.authentication.registration.username.usecases.ValidateUsernameUseCase
import javax.inject.Inject
import kotlinx.coroutines.launch

class UsernameViewModel @Inject constructor(
    private val validateUsernameUseCase: ValidateUsernameUseCase,
) : ViewModel() {

    private val _state: MutableLiveData<State> = MutableLiveData(State.NotLoading)
    val state: LiveData<State> = _state

    private val _username = MutableLiveData("")
    val username: LiveData<String> = _username

    fun setUsername(newValue: String) {
        reset()
        _username.value = newValue
    }

    fun validate() {
        // A null value, or a length outside 4 to 100 characters, stops here. For example, "abc"
        // gives InvalidLength without any network call.
        val validUsername = username.value?.takeIf { it.length in 4..100 } ?: run {
            _state.value = State.InvalidLength
            return
        }
        // isLetterOrDigit accepts Unicode letters and digits, so "user_1" fails here because of
        // the underscore.
        if (validUsername.any { !it.isLetterOrDigit() }) {
            _state.value = State.InvalidCharacters
            return
        }

        viewModelScope.launch {
            _state.postValue(State.Loading)
            val newState = try {
                validateUsernameUseCase.validateUsername(validUsername)
                State.Success
            } catch (e: UsernameNotAvailableException) {
                State.NotAvailable
            } catch (e: Exception) {
                State.Error
            }
            // Drop the verdict if the text changed while the check was running.
            if (_username.value == validUsername) {
                _state.postValue(newState)
            }
        }
    }

    fun reset() {
        _state.value = State.NotLoading
    }

    sealed class State {
        object NotLoading : State()
        object Loading : State()
        object Success : State()
        object NotAvailable : State()
        object InvalidLength : State()
        object InvalidCharacters : State()
        object Error : State()
    }
}
