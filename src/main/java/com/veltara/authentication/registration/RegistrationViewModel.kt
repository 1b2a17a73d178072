/*
 * Holds the values of a registration form and a contact-preference choice, submits them through a
 * register use case, and publishes the outcome as a State on LiveData. On creation, a coroutine
 * runs the logged-in check and moves straight to Success when it throws AlreadyLoggedInException.
 * register sets Loading at once, then posts Success, DuplicateAccount or Error from its coroutine,
 * and reset returns the state to Unknown. The analytics calls do not touch the state.
 */
package com.veltara.authentication.registration

import androidx.core.os.bundleOf
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.veltara.authentication.domain.AlreadyLoggedInException
import com.veltara.authentication.domain.RegisterResult
import com.veltara.authentication.mappers.ErrorCode
import com.veltara.authentication.mappers.KnownToteApiException
import com.veltara.authentication.registration.usecases.CheckLoggedInUseCase
import com.veltara.authentication.registration.usecases.RegisterUseCase
import com.veltara.core.analytics.Analytics
import javax.inject.Inject
import kotlinx.coroutines.launch

internal class RegistrationViewModel @Inject constructor(
    private val checkLoggedInUseCase: CheckLoggedInUseCase,
    private val analytics: Analytics,
    private val registerUseCase: RegisterUseCase
) : ViewModel() {

    /**
     * Starts as Unknown and is written only inside this class, while observers read it through
     * state.
     */
    private val _state = MutableLiveData<State>(State.Unknown)
    val state: LiveData<State> = _state

    /**
     * These plain mutable fields are set by callers before register and read when it runs; they
     * are not checked here, and nulls are passed on unchanged.
     */
    var firstName: String? = null
    var secondName: String? = null
    var phoneNumber: PhoneNumber? = null
    var registerLocation: RegisterLocation? = null
    var dateOfBirth: String? = null
    var email: String? = null
    var username: String? = null
    var password: String? = null

    /**
     * Email and text start off and notifications start on, until setStayInTheKnow replaces the
     * value.
     */
    private val _stayInTheKnow = MutableLiveData(
        StayInTheKnow(
            email = false,
            text = false,
            notification = true
        )
    )

    val stayInTheKnow: LiveData<StayInTheKnow> = _stayInTheKnow

    init {
        // A user who is already logged in is treated as successfully registered.
        viewModelScope.launch {
            try {
                checkLoggedInUseCase.checkLoggedIn()
            } catch (e: Exception) {
                // Any other exception leaves the state as it was.
                if (e is AlreadyLoggedInException) {
                    // postValue hands the update to the main thread, so it can land after a value
                    // set directly in the meantime.
                    _state.postValue(State.Success(requiresKcyVerification = false))
                }
            }
        }
    }

    fun setStayInTheKnow(stayInTheKnow: StayInTheKnow) {
        _stayInTheKnow.value = stayInTheKnow
    }

    fun register() {
        // This is set synchronously, so observers see Loading before the coroutine runs.
        _state.value = State.Loading
        viewModelScope.launch {
            val result = try {
                val result = registerUseCase.register(
                    firstName = firstName,
                    secondName = secondName,
                    phoneNumber = phoneNumber,
                    registerLocation = registerLocation,
                    dateOfBirth = dateOfBirth,
                    email = email,
                    username = username,
                    password = password,
                    stayInTheKnow = stayInTheKnow.value,
                )
                // Any result other than KycVerificationRequired counts as success with
                // requiresKcyVerification false.
                State.Success(requiresKcyVerification = result is RegisterResult.KycVerificationRequired)
            } catch (e: Exception) {
                when (e) {
                    is KnownToteApiException -> when (e.code) {
                        // Both duplicate codes map to the one DuplicateAccount state, other known
                        // codes keep their code in Error, and any other exception gives
                        // Error(null).
                        ErrorCode.DuplicateAccount, ErrorCode.DuplicateEmail -> State.DuplicateAccount
                        else -> State.Error(e.code)
                    }
                    else -> State.Error(null)
                }
            }
            _state.postValue(result)
        }
    }

    fun reset() {
        // This only resets the state, and the form fields keep their values.
        _state.value = State.Unknown
    }

    internal fun registrationStartedForAnalytics() {
        analytics.log("Registration Started", bundleOf())
    }

    internal fun pathForAnalytics(path: String) {
        analytics.log("Registration pageview", bundleOf("Page Path" to path))
    }

    sealed class State {
        object Unknown : State()
        object Loading : State()
        data class Success(val requiresKcyVerification: Boolean) : State()
        object DuplicateAccount : State()
        data class Error(val errorCode: ErrorCode?) : State()
    }
}
