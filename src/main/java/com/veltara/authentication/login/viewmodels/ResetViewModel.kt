/*
 * Drives a username-reminder and password-reset screen. Each request posts Loading, runs the
 * matching use case in viewModelScope, then posts Success, InputException or Error to state. Email
 * and username are held as LiveData, and editing either one first clears state back to NotLoading.
 */
package com.veltara.authentication.login.viewmodels

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.veltara.authentication.login.usecases.InvalidEmailException
import com.veltara.authentication.login.usecases.InvalidUsernameException
import com.veltara.authentication.login.usecases.ResetPasswordUseCase
import com.veltara.authentication.login.usecases.UsernameReminderUseCase
import javax.inject.Inject
import kotlinx.coroutines.launch

class ResetViewModel @Inject constructor(
    private val usernameReminderUseCase: UsernameReminderUseCase,
    private val resetPasswordUseCase: ResetPasswordUseCase,
) : ViewModel() {
    /**
     * State starts at NotLoading. The coroutines use postValue, while the synchronous setters
     * below use value and so must run on the main thread.
     */
    private val _state = MutableLiveData<State>(State.NotLoading)
    val state: LiveData<State> = _state

    private val _email = MutableLiveData<String>("")
    val email: LiveData<String> = _email

    private val _username = MutableLiveData<String>("")
    val username: LiveData<String> = _username

    sealed class State {
        object NotLoading : State()
        object Loading : State()
        object InputException : State() // the use case rejected the entered email or username
        object InvalidInput : State()   // set through setInvalidState
        object Error : State()
        object Success : State()
    }

    fun resetUsername(email: String) {
        viewModelScope.launch {
            _state.postValue(State.Loading)
            val result =
                try {
                    usernameReminderUseCase.usernameReminder(email)
                    State.Success
                } catch (e: Exception) {
                    // Only InvalidEmailException becomes InputException; any other exception,
                    // including an invalid-username one, becomes Error.
                    if (e is InvalidEmailException) State.InputException else State.Error
                }
            // postValue reaches observers later, so this result can land after a resetState that
            // the user triggers while the request runs.
            _state.postValue(result)
        }
    }

    fun resetPassword(username: String) {
        viewModelScope.launch {
            _state.postValue(State.Loading)
            val result =
                try {
                    resetPasswordUseCase.resetPassword(username)
                    State.Success
                } catch (e: Exception) {
                    // Only InvalidUsernameException becomes InputException here; every other
                    // failure maps to Error.
                    if (e is InvalidUsernameException) State.InputException else State.Error
                }
            _state.postValue(result)
        }
    }

    fun updateEmail(email: String) {
        // Clearing state on each edit drops a shown result or InvalidInput flag as soon as the
        // user types.
        resetState()
        _email.value = email
    }

    fun updateUsername(username: String) {
        resetState()
        _username.value = username
    }

    /**
     * InvalidInput is produced only by this call; neither request path ever posts it.
     */
    fun setInvalidState() {
        _state.value = State.InvalidInput
    }

    fun resetState() {
        _state.value = State.NotLoading
    }
}
