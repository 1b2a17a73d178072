/*
 * Holds a manually entered registration address as six LiveData string fields, all starting empty.
 * Editing any field through a setter also resets the state to Default, which clears a previous
 * validation error. validate sets Error or Default from the fields passed in.
 * createRegisterLocation copies the current values into a RegisterLocation.
 */
package com.veltara.authentication.registration.address

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.veltara.authentication.registration.RegisterLocation
import javax.inject.Inject

class AddressManualEntryViewModel @Inject constructor() : ViewModel() {

    private val _state = MutableLiveData<State>(State.Default)
    val state: LiveData<State> = _state

    private val _addressLine1 = MutableLiveData("")
    val addressLine1: LiveData<String> = _addressLine1

    private val _addressLine2 = MutableLiveData("")
    val addressLine2: LiveData<String> = _addressLine2

    private val _town = MutableLiveData("")
    val town: LiveData<String> = _town

    private val _county = MutableLiveData("")
    val county: LiveData<String> = _county

    private val _postcode = MutableLiveData("")
    val postcode: LiveData<String> = _postcode

    private val _country = MutableLiveData("")
    val country: LiveData<String> = _country

    /**
     * Every setter follows this pattern, so an Error state lasts only until the next edit.
     */
    fun setAddressLine1(addressLine1: String) {
        _addressLine1.value = addressLine1
        _state.value = State.Default
    }

    fun setAddressLine2(addressLine2: String) {
        _addressLine2.value = addressLine2
        _state.value = State.Default
    }

    fun setTown(town: String) {
        _town.value = town
        _state.value = State.Default
    }

    fun setCounty(county: String) {
        _county.value = county
        _state.value = State.Default
    }

    fun setPostcode(postcode: String) {
        _postcode.value = postcode
        _state.value = State.Default
    }

    fun setCountry(country: String) {
        _country.value = country
        _state.value = State.Default
    }

    /**
     * Because `all` stops at the first invalid field, later fields are not checked. An empty list
     * counts as valid and sets Default.
     */
    fun validate(fields: List<Field>) = fields.all { field ->
        field.isValid(field.value.value)
    }.also { fieldsAreValid ->
        _state.value = if (fieldsAreValid) {
            State.Default
        } else {
            State.Error
        }
    }

    /**
     * Maps town to city and country to countryIso, turning any null value into an empty string.
     */
    fun createRegisterLocation(): RegisterLocation = RegisterLocation(
        addressLine1 = addressLine1.value.orEmpty(),
        addressLine2 = addressLine2.value.orEmpty(),
        city = town.value.orEmpty(),
        countryIso = country.value.orEmpty(),
        county = county.value.orEmpty(),
        postcode = postcode.value.orEmpty()
    )

    /**
     * Default means there is no error to show. Error is set only by a failed validate.
     */
    sealed class State {
        object Default : State()
        object Error : State()
    }
}
