/*
 * Holds the phone number step's input and its validity. The entered text and the chosen country
 * code live in LiveData, and each setter runs the current CountryCode validator to post Default or
 * Invalid. createPhoneNumber applies the stricter submit check and returns a PhoneNumber or null.
 * The validators built by countryCodes() only cap length.
 */
package com.veltara.authentication.registration.phonenumber

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.veltara.authentication.registration.PhoneNumber
import javax.inject.Inject

class PhoneNumberViewModel @Inject constructor() : ViewModel() {

    private val _phoneNumber = MutableLiveData("")
    val phoneNumber: LiveData<String> = _phoneNumber

    private val _countryCode = MutableLiveData(
        countryCodes().first()
    )
    val countryCode: LiveData<CountryCode> = _countryCode

    private val _state = MutableLiveData<State>(State.Default)
    val state: LiveData<State> = _state

    /**
     * The text is stored at once, then checked against the current code; for example, 12
     * characters under +44 (cap 11) posts Invalid. postValue delivers the state later, on the main
     * thread.
     */
    fun setPhoneNumber(newValue: String) {
        _phoneNumber.value = newValue
        countryCode.value?.let { code ->
            _state.postValue(
                if (code.validator(newValue)) State.Default
                else State.Invalid
            )
        }
    }

    /**
     * Revalidates the existing text under the new code; for example, a 10-character number that is
     * valid for +44 becomes Invalid on switching to +350 (cap 9).
     */
    fun setCountryCode(newValue: CountryCode) {
        _countryCode.value = newValue
        phoneNumber.value?.let {
            _state.postValue(
                if (newValue.validator(it)) State.Default
                else State.Invalid
            )
        }
    }

    fun createPhoneNumber(): PhoneNumber? {
        val number = phoneNumber.value
        val country = countryCode.value

        if (number != null
            && country != null
            && country.validator.invoke(number)
            && number.isNotBlank()
        ) {
            // Accepts only non-blank text within the country's cap and longer than 7 characters.
            // For +350 that means 8 or 9 characters, and for +44 and +353 it means 8 to 11.
            // "1234567" therefore posts Invalid and returns null.
            return if (number.length > 7) {
                PhoneNumber(countryCode = country.number, phoneNumber = number)
            } else {
                _state.postValue(State.Invalid)
                null
            }
        }

        _state.postValue(State.Invalid)
        return null
    }

    /**
     * Default hides the screen's error line and Invalid shows it.
     */
    sealed class State {
        object Default : State()
        object Invalid : State()
    }
}

/**
 * The first entry, +44, is the initial country in both the view model and the screen.
 */
fun countryCodes(): List<CountryCode> = listOf(
    CountryCode(
        number = 44,
        validator = { phoneNumber -> validPhoneNumber(phoneNumber, maxLength = 11) }
    ),
    CountryCode(
        number = 353,
        validator = { phoneNumber -> validPhoneNumber(phoneNumber, maxLength = 11) }
    ),
    CountryCode(
        number = 350,
        validator = { phoneNumber -> validPhoneNumber(phoneNumber, maxLength = 9) }
    ),
)

/**
 * Checks only an upper length bound; the lower bound is applied in createPhoneNumber.
 */
private fun validPhoneNumber(phoneNumber: String, maxLength: Int): Boolean {
    return phoneNumber.length <= maxLength
}
