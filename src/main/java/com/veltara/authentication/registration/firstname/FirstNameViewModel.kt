/*
 * Keeps the registration first name and reports its validity as a State. setFirstName runs on each
 * edit and flags only disallowed characters. validFirstName is the submit check: it also rejects
 * empty or one-character input and returns the name only when every check passes.
 */
package com.veltara.authentication.registration.firstname

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import javax.inject.Inject

class FirstNameViewModel @Inject constructor(
) : ViewModel() {
    private val _state = MutableLiveData<State>(State.Default)
    val state: LiveData<State> = _state
    private val _firstName = MutableLiveData("")
    val firstName: LiveData<String> = _firstName

    fun setFirstName(newValue: String) {
        _firstName.value = newValue
        // Empty or one-character input stays Default here, so those errors appear only after
        // validFirstName runs.
        _state.value = if (valid(newValue)) State.Default else State.Invalid
    }

    // Latin letters, including accented ones, and hyphens
    private fun valid(newValue: String): Boolean {
        // The * quantifier lets the empty string match, and the final hyphen is literal.
        val regex = Regex("[A-Za-z\u00c0-\u00d6\u00d8-\u00f6\u00f8-\u00ff\u0100-\u016a\u0101-\u016b-]*")
        return regex.matches(newValue)
    }

    fun validFirstName(): String? {
        return firstName.value.let {
            when {
                it.isNullOrEmpty() -> {
                    _state.value = State.Empty
                    null
                }
                // For example, "A" becomes TooShort, while "Al" goes on to the character check.
                it.length < 2 -> {
                    _state.value = State.TooShort
                    null
                }
                !valid(it) -> {
                    _state.value = State.Invalid
                    null
                }
                else -> it
            }
        }
    }

    sealed class State {
        object Default : State()
        object Empty : State()
        object TooShort : State()
        object Invalid : State()
    }
}
