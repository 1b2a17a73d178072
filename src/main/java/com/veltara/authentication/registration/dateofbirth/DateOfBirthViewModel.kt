/*
 * Keeps the day, month and year text typed into the date-of-birth form, plus a validation state
 * the UI observes. Each setter stores its field and checks only that field's format.
 * getDateOfBirthString then builds a strict calendar date and requires an age of at least 18. It
 * returns the date as yyyy-MM-dd, or updates the state and returns null.
 */
package com.veltara.authentication.registration.dateofbirth

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

import javax.inject.Inject

internal class DateOfBirthViewModel @Inject constructor() : ViewModel() {
    private val _state: MutableLiveData<State> = MutableLiveData(State.Default)
    /**
     * This is exposed as MutableLiveData, so outside code can also write the state.
     */
    val state: MutableLiveData<State> = _state

    private val _dobDay: MutableLiveData<String> = MutableLiveData("")
    val dobDay: LiveData<String> = _dobDay

    private val _dobMonth: MutableLiveData<String> = MutableLiveData("")
    val dobMonth: LiveData<String> = _dobMonth

    private val _dobYear: MutableLiveData<String> = MutableLiveData("")
    val dobYear: LiveData<String> = _dobYear

    fun setDobDay(newValue: String) {
        _dobDay.value = newValue
        // Each setter overwrites the shared state using only the latest field's check. For
        // example, an invalid day followed by a valid month resets the state to Default.
        _state.value = validateBasic(newValue, 2)
    }

    fun setDobMonth(newValue: String) {
        _dobMonth.value = newValue
        _state.value = validateBasic(newValue, 2)
    }

    fun setDobYear(newValue: String) {
        _dobYear.value = newValue
        _state.value = validateBasic(newValue, 4)
    }

    /**
     * An empty value counts as Default, so clearing a field clears its error. For example, "123"
     * with maxLength 2 is Invalid, and "1a" fails toInt and is also Invalid.
     */
    private fun validateBasic(value: String, maxLength: Int): State =
        when {
            value.isEmpty() -> State.Default
            value.length > maxLength -> State.Invalid
            else -> try {
                value.toInt()
                State.Default
            } catch (e: Exception) {
                State.Invalid
            }
        }

    private fun getDate(day: String, month: String, year: String): Calendar? {
        if (year.length != 4) {
            return null
        }

        var returnDateTime: Calendar? = null
        try {
            returnDateTime = Calendar.getInstance()
            // Input months start at 1 but Calendar months start at 0. With leniency off, month
            // "13" becomes index 12 and is rejected. A non-numeric field throws
            // NumberFormatException, which is an IllegalArgumentException, so it also yields null.
            returnDateTime[year.toInt(), month.toInt() - 1] = day.toInt()
            returnDateTime.isLenient = false
            // Reading a field forces the non-lenient calendar to validate the date
            returnDateTime[Calendar.MONTH]
        } catch (iae: IllegalArgumentException) {
            returnDateTime = null
        }
        return returnDateTime
    }

    /**
     * Both calendars keep the current time of day. Because date was created first, a birthday
     * exactly 18 years ago today still passes.
     */
    private fun checkOverEighteen(date: Calendar): Boolean {
        val calendar = Calendar.getInstance()
        calendar.add(Calendar.YEAR, -18)
        return date <= calendar
    }

    /**
     * Fields start as "", so an untouched year fails getDate's length check, and the state becomes
     * Invalid.
     */
    fun getDateOfBirthString(): String? {
        val year = dobYear.value
        val month = dobMonth.value
        val day = dobDay.value
        if (year != null && month != null && day != null) {
            val date = getDate(day, month, year)
            if (date != null) {
                if (checkOverEighteen(date)) {
                    val dateFormat = "yyyy-MM-dd"
                    return SimpleDateFormat(dateFormat, Locale.ENGLISH).format(
                        date.time
                    )
                }
                // This is reached only for a real date less than 18 years back.
                _state.value = State.Under18
            } else {
                _state.value = State.Invalid
            }
        }
        return null
    }

    sealed class State {
        object Default : State()
        object Invalid : State()
        object Under18 : State()
    }
}
