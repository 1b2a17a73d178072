/*
 * Keeps a typed second name and its validation state in LiveData. setSecondName runs on each edit
 * and flags only disallowed characters. getSecondName is called when the user moves on; it also
 * rejects empty and one-character names and returns the name only when every check passes.
 */
package com.veltara.authentication.registration.secondname

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import javax.inject.Inject

internal class SecondNameViewModel @Inject constructor() : ViewModel() {
    sealed class State {
        object Default : State()
        object Empty : State()
        object TooShort : State()
        object Invalid : State()
    }

    private val _state: MutableLiveData<State> = MutableLiveData(State.Default)
    val state: LiveData<State> = _state

    private val _secondName = MutableLiveData("")
    val secondName: LiveData<String> = _secondName

    fun setSecondName(newValue: String) {
        _secondName.value = newValue
        // The regex accepts an empty string, so clearing the field shows Default. "O'Neil" gives
        // Invalid because the apostrophe is outside the character class.
        _state.value = when (valid(newValue)) {
            true -> State.Default
            false -> State.Invalid
        }
    }

    private fun valid(newValue: String) =
        newValue.matches("[A-Za-zÀ-ÖØ-öø-ÿĀ-Ūā-ū\\-]*".toRegex())

    // Returns the entered name, or null after moving the state to the matching error.
    @JvmName("getSecondName_2")
    fun getSecondName(): String? = with(secondName.value) {
        if (isNullOrEmpty()) {
            _state.value = State.Empty
            null
        } else if (length < 2) {
            _state.value = State.TooShort
            null
        } else if (!valid(this)) {
            _state.value = State.Invalid
            null
        } else this
    }
}
