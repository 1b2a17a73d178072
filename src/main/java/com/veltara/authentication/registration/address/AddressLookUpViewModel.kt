/*
 * Drives an address lookup screen. Typed text goes through a channel and is debounced into a
 * search, while the device-location path fetches addresses directly and picks the first one.
 * Choosing an address moves it to the front of the list, then resolves that first entry into a
 * RegisterLocation. The location, search and continue state streams report progress. Failures
 * schedule a reset that returns all three to NotLoading, and a new user action cancels any pending
 * reset.
 */
package com.veltara.authentication.registration.address

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.veltara.authentication.registration.RegisterLocation
import com.veltara.authentication.registration.address.usecases.FindLocationUseCase
import com.veltara.authentication.registration.address.usecases.GetAddressFromLocationUseCase
import com.veltara.authentication.registration.address.usecases.LocationDisabledException
import com.veltara.authentication.registration.address.usecases.NoLocationFoundException
import com.veltara.authentication.registration.address.usecases.RetrieveLocationUseCase

import javax.inject.Inject

import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withTimeout
import kotlinx.coroutines.channels.BroadcastChannel
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.onEach

class AddressLookUpViewModel @Inject constructor(
    private val getAddressFromLocationUseCase: GetAddressFromLocationUseCase,
    private val findLocationUseCase: FindLocationUseCase,
    private val retrieveLocationUseCase: RetrieveLocationUseCase
) : ViewModel() {
    private val _continueState: MutableLiveData<ContinueState> =
        MutableLiveData(ContinueState.NotLoading)
    val continueState: LiveData<ContinueState> = _continueState

    private val _address: MutableLiveData<String> = MutableLiveData("")
    val address: LiveData<String> = _address

    /**
     * Holds the delayed reset from resetAfterDelay so that reset() and useMyLocation() can cancel
     * it.
     */
    private var resetJob: Job? = null
    private val _locationState: MutableLiveData<LocationState> =
        MutableLiveData(LocationState.NotLoading)
    val locationState: LiveData<LocationState> = _locationState

    private val _addressState: MutableLiveData<AddressState> =
        MutableLiveData(AddressState.NotLoading)
    val addressState: LiveData<AddressState> = _addressState

    /**
     * Carries the query text with an optional id. The id is null for free text and set when an
     * AddressViewData was chosen.
     */
    private val addressChangeChannel: BroadcastChannel<Pair<String, String?>> = BroadcastChannel(1)

    private val _addresses = MutableLiveData<List<AddressViewData>>(emptyList())
    val addresses: LiveData<List<AddressViewData>> = _addresses

    init {
        // Marks loading on every change, then searches only once input settles
        viewModelScope.launch {
            // Loading is posted for every emission before the debounce, so the indicator shows at
            // once while the search waits for 500 ms of quiet. collectLatest cancels a running
            // loadLocations when newer input arrives: typing "ab" then "abc" within 500 ms runs
            // one search, for "abc".
            flow { emitAll(addressChangeChannel.openSubscription()) }.onEach {
                _addressState.postValue(AddressState.Loading)
            }.debounce(
                500L
            ).collectLatest {
                loadLocations(it)
            }
        }
    }

    fun useMyLocation() {
        resetJob?.cancel()
        viewModelScope.launch {
            _locationState.postValue(LocationState.Loading)
            val result = try {
                // A timeout throws TimeoutCancellationException, which the catch below receives
                // and maps to LocationState.Error through the else branch.
                val addresses = withTimeout(10_000L) {
                    getAddressFromLocationUseCase.getAddressFromLocationUseCase()
                }
                _addresses.postValue(addresses)
                // An empty result makes first() throw, which also ends in LocationState.Error.
                selectAddress(addresses.first())
                LocationState.NotLoading
            } catch (e: Exception) {
                when (e) {
                    is LocationDisabledException -> {
                        // Only the disabled-location case clears itself automatically after the
                        // delay.
                        resetAfterDelay()
                        LocationState.LocationDisabled
                    }
                    is NoLocationFoundException -> LocationState.NoLocationFound
                    else -> LocationState.Error
                }
            }
            // Posted after selectAddress has run its reset, so this result is the location state
            // left in place.
            _locationState.postValue(result)
        }
    }

    /**
     * Clears only the three state streams; the address text and list are kept.
     */
    fun reset() {
        resetJob?.cancel()
        _locationState.postValue(LocationState.NotLoading)
        _addressState.postValue(AddressState.NotLoading)
        _continueState.postValue(ContinueState.NotLoading)
    }

    private fun resetAfterDelay() {
        resetJob = viewModelScope.launch {
            delay(4_000)
            reset()
        }
    }

    fun updateAddress(address: AddressViewData) {
        reset()
        // Uses setValue, so this must be called on the main thread.
        _address.value = address.text
        viewModelScope.launch {
            addressChangeChannel.send(address.text to address.id)
        }
    }

    fun updateAddress(address: String) {
        reset()
        _address.value = address
        viewModelScope.launch {
            addressChangeChannel.send(address to null)
        }
    }

    /**
     * Removes entries equal to the chosen one and puts it first: selecting B from [A, B, C] gives
     * [B, A, C]. This matters because continueWithSelected always resolves the first entry.
     */
    fun selectAddress(address: AddressViewData) {
        reset()
        _address.value = address.text
        _addresses.value =
            (addresses.value ?: emptyList()).filter { it != address }.toMutableList()
                .apply {
                    add(0, address)
                }
        continueWithSelected()
    }

    private suspend fun loadLocations(input: Pair<String, String?>) {
        // Empty input clears the list and states without calling the search use case.
        if (input.first.isEmpty()) {
            _addresses.postValue(emptyList())
            reset()
            return
        }
        _addressState.postValue(
            try {
                _addresses.postValue(findLocationUseCase.findLocation(input.first, input.second))
                AddressState.NotLoading
            } catch (e: CancellationException) {
                throw e
            } catch (e: Exception) {
                resetAfterDelay()
                AddressState.Error
            }
        )
    }

    /**
     * A null list does nothing, and an empty list sets LocationNotSelected. Otherwise the first
     * entry's id is resolved, with Loading posted before the call.
     */
    fun continueWithSelected() {
        val addresses = addresses.value
        if (addresses != null) {
            if (addresses.isNotEmpty()) {
                _continueState.postValue(ContinueState.Loading)
                viewModelScope.launch {
                    _continueState.postValue(try {
                        ContinueState.Success(
                            retrieveLocationUseCase.retrieveLocation(addresses.first().id)
                        )
                    } catch (e: Exception) {
                        resetAfterDelay()
                        ContinueState.Error
                    })
                }
            } else _locationState.value =
                LocationState.LocationNotSelected
        }
    }

    sealed class LocationState {
        object NotLoading : LocationState()
        object Loading : LocationState()
        object Error : LocationState()
        object NoLocationFound : LocationState()
        object LocationDisabled : LocationState()
        object LocationNotSelected : LocationState()
    }

    sealed class AddressState {
        object NotLoading : AddressState()
        object Loading : AddressState()
        object Error : AddressState()
    }

    sealed class ContinueState {
        object NotLoading : ContinueState()
        object Loading : ContinueState()
        /**
         * Holds the location resolved for the selected entry.
         */
        data class Success(val registerLocation: RegisterLocation) : ContinueState()
        object Error : ContinueState()
    }
}
