/*
 * Holds the state of a password entry form: setPassword stores the text, clears any Invalid flag
 * and re-grades it into passwordState, and getValidPassword returns the text only while that grade
 * is Strong, otherwise flagging state as Invalid. reset re-grades the stored text without touching
 * state, and visibility toggles apart from both. All updates assign LiveData.value, so callers
 * must stay on the main thread.
 */
package com.veltara.authentication.registration.password

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import java.util.Locale
import javax.inject.Inject

class PasswordViewModel @Inject constructor() : ViewModel() {

    sealed class State {
        object Default : State()
        object Invalid : State()
    }

    private val _state = MutableLiveData<State>(State.Default)
    val state: LiveData<State> = _state


    sealed class PasswordState {
        object Empty : PasswordState()

        data class Weak(
            val correctLength: Boolean = false,
            val containsNumber: Boolean = false,
            val containsUpperCase: Boolean = false,
        ) : PasswordState()

        object Strong : PasswordState()
    }

    private val _passwordState = MutableLiveData<PasswordState>(PasswordState.Empty)
    val passwordState: LiveData<PasswordState> = _passwordState

    private val _passwordVisibility = MutableLiveData(false)
    val passwordVisibility: LiveData<Boolean> = _passwordVisibility


    /**
     * Checks password strength for valid.
     *
     * Password is valid if:
     * - is 8-16 in length;
     * - contains at least one number;
     * - contains at least one upper-case letter.
     */
    private fun checkStrength(password: String?) {
        // A null password, as before the first setPassword call, leaves passwordState unchanged.
        password?.let { p ->
            if (p.isEmpty()) {
                _passwordState.value = PasswordState.Empty
                return
            }
            val pLength = p.length
            // Both bounds are inclusive: "Abcdefg1" has length 8 and passes, while 17 characters
            // fail.
            val lengthValid = pLength >= 8 && pLength <= 16
            val numberValid = Regex("[0-9]").containsMatchIn(p)
            // Any character that changes when lowercased counts as upper case, so "abc1" equals
            // its lowercase form and fails.
            val upperCaseValid = p.lowercase(Locale.getDefault()) != p
            if (lengthValid && numberValid && upperCaseValid) {
                _passwordState.value = PasswordState.Strong
            } else if (p.isEmpty()) {
                _passwordState.value = PasswordState.Weak()
            } else {
                _passwordState.value = PasswordState.Weak(
                    correctLength = lengthValid,
                    containsNumber = numberValid,
                    containsUpperCase = upperCaseValid,
                )
            }
        }
    }

    private val _password = MutableLiveData<String?>()
    val password: LiveData<String?> = _password

    fun getValidPassword(): String? {
        // This reads the grade last set by checkStrength, which setPassword keeps in step with
        // _password.
        return if (passwordState.value is PasswordState.Strong) _password.value
        else {
            _state.value = State.Invalid
            null
        }
    }

    fun reset() {
        checkStrength(_password.value)
    }

    fun togglePasswordVisibility() {
        _passwordVisibility.value?.let { _passwordVisibility.value = !it }
    }

    fun setPassword(newValue: String) {
        _password.value = newValue
        _state.value = State.Default
        checkStrength(newValue)
    }

}
