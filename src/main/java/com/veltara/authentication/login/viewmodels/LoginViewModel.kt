/*
 * Drives a login screen by exposing one LiveData state alongside username and password fields,
 * moving that state through loading, success and many failure outcomes. On creation it reads
 * stored login data to prefill the username and to offer biometric re-authentication. Credential
 * logins and refresh-token logins share one private launcher that posts Loading, runs the supplied
 * suspend call, and turns its result or exception into a State. When a credential login returns
 * PostAuthenticateBiometrics, the screen then calls postLoginBiometricsCompleted, which stores the
 * chosen username and biometric flag before resolving the post-login requirements.
 */
package com.veltara.authentication.login.viewmodels

import androidx.core.os.bundleOf
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.veltara.authentication.domain.AlreadyLoggedInException
import com.veltara.authentication.domain.UserResult
import com.veltara.authentication.login.LoginViewData
import com.veltara.authentication.login.usecases.GetLoginViewDataUseCase
import com.veltara.authentication.login.usecases.LoginUseCase
import com.veltara.authentication.login.usecases.RefreshUseCase
import com.veltara.authentication.login.usecases.SetLoginViewDataUseCase
import com.veltara.authentication.mappers.ErrorCode
import com.veltara.authentication.mappers.KnownToteApiException
import com.veltara.core.analytics.Analytics
import com.veltara.core.chat.LiveChat
import javax.inject.Inject
import kotlinx.coroutines.launch
import retrofit2.HttpException

class LoginViewModel @Inject constructor(
    private val getLoginViewDataUseCase: GetLoginViewDataUseCase,
    private val loginUseCase: LoginUseCase,
    private val refreshUseCase: RefreshUseCase,
    private val setLoginViewDataUseCase: SetLoginViewDataUseCase,
    private val analytics: Analytics,
    private val liveChat: LiveChat
) : ViewModel() {

    sealed class State {
        object NotLoading : State()

        object Loading : State()

        object Default : State()

        object Invalid : State()

        object SelfExcluded : State()

        object AccountBlocked : State()

        object AccountBlockedTooManyAttempts : State()

        object CheckEmail : State()

        object InvalidRefresh : State()

        object IncorrectCredentials : State()

        /**
         * Posted from init only when a stored refresh token exists and touch ID is enabled.
         */
        data class ReAuthenticateBiometrics(val refreshToken: String) : State()

        data class DepositLimitConfirmation(
            val limitAmount: String,
            val limitFrequency: String
        ) : State()

        object ReopenAccount : State()

        object ReopenAccountCancelled : State()

        object Success : State()

        data class Error(val message: String?) : State()

        /**
         * The end date comes from the exception's expiresAt and may be null.
         */
        data class CoolingOff(val endDate: Long?) : State()

        /**
         * Holds a successful credential result until postLoginBiometricsCompleted resolves it.
         */
        data class PostAuthenticateBiometrics(val userResult: UserResult) : State()
    }

    private val _state = MutableLiveData<State>(State.NotLoading)
    val state: LiveData<State> = _state

    private val _username = MutableLiveData<String>("")
    val username: LiveData<String> = _username

    private val _password = MutableLiveData<String>("")
    val password: LiveData<String> = _password

    /**
     * Any exception other than AlreadyLoggedInException is swallowed, so the state stays
     * NotLoading.
     */
    init {
        viewModelScope.launch {
            try {
                val loginViewData = getLoginViewDataUseCase.getLoginViewData()
                loginViewData.username?.let { _username.postValue(it) }
                // Both conditions must hold, so a null token or disabled touch ID leaves the state
                // untouched.
                if (null != loginViewData.refreshToken && loginViewData.touchIdEnabled) _state.postValue(
                    State.ReAuthenticateBiometrics(loginViewData.refreshToken)
                )
            } catch (e: Exception) {
                if (e is AlreadyLoggedInException) {
                    _state.postValue(State.Success)
                }
            }
        }
    }

    /**
     * supportTouchId becomes attemptSaveCredentials, so with the default true a success yields
     * PostAuthenticateBiometrics instead of the final state.
     */
    fun login(username: String, password: String, supportTouchId: Boolean = true) {
        login(supportTouchId) { loginUseCase.login(username, password) }
    }

    /**
     * Uses setValue, so it must run on the main thread; for example, "" and "pw" give Invalid and
     * return false.
     */
    fun loginFilledIn(username: String, password: String): Boolean {
        val validateSuccess = username.isNotEmpty() && password.isNotEmpty()
        _state.value = if (validateSuccess) State.Default else State.Invalid
        return validateSuccess
    }

    /**
     * Refresh logins never go through biometric saving, so a success is resolved directly into its
     * post-login state.
     */
    fun login(refreshToken: String) {
        login(attemptSaveCredentials = false) {
            refreshUseCase.refresh(
                refreshToken
            )
        }
    }

    private fun login(
        attemptSaveCredentials: Boolean,
        loader: suspend () -> UserResult
    ) {
        viewModelScope.launch {
            _state.postValue(State.Loading)
            // The try expression yields exactly one state, which is posted once after Loading.
            val state: State = try {
                val userResult = loader()
                if (attemptSaveCredentials) {
                    State.PostAuthenticateBiometrics(userResult)
                } else {
                    handlePostLoginRequirements(userResult)
                }
            } catch (e: Exception) {
                // HttpException contributes its HTTP status message, while any other unexpected
                // exception gives an Error with a null message.
                when (e) {
                    is KnownToteApiException -> stateForCode(e)
                    is HttpException -> State.Error(e.message())
                    else -> State.Error(null)
                }
            }
            _state.postValue(state)
        }
    }

    /**
     * For example, UserSuspendedCoolOff becomes CoolingOff carrying expiresAt, and any code not
     * listed falls through to Error(null).
     */
    private fun stateForCode(exception: KnownToteApiException): State {
        return when (exception.code) {
            ErrorCode.LoginInvalid -> State.IncorrectCredentials
            ErrorCode.GamstopFailed,
            ErrorCode.UserExcluded,
            ErrorCode.UserSuspended,
            ErrorCode.UserLockedByCustomerService -> State.AccountBlocked
            ErrorCode.UserSuspendedCoolOff -> State.CoolingOff(exception.expiresAt)
            ErrorCode.UserSuspendedCheck -> State.SelfExcluded
            ErrorCode.TooManyLoginFails,
            ErrorCode.LoginTimeOut -> State.AccountBlockedTooManyAttempts
            ErrorCode.InvalidRefreshToken -> State.InvalidRefresh
            else -> State.Error(null)
        }
    }

    fun resetState() {
        _state.postValue(State.NotLoading)
    }

    fun showAwaitingEmail() {
        _state.postValue(State.CheckEmail)
    }

    /**
     * The login data is written before the state is posted, so stored preferences are saved before
     * the screen sees the outcome.
     */
    fun postLoginBiometricsCompleted(
        userResult: UserResult,
        success: Boolean,
        saveUsername: Boolean,
        username: String
    ) {
        viewModelScope.launch {
            setLoginViewDataUseCase.setLoginViewData(
                LoginViewData(
                    username = if (saveUsername) {
                        username
                    } else {
                        null
                    },
                    refreshToken = null,
                    touchIdEnabled = success
                )
            )
            _state.postValue(handlePostLoginRequirements(userResult))
        }
    }

    /**
     * The when has no else branch, so the compiler requires a branch for every UserResult subtype.
     */
    private fun handlePostLoginRequirements(userResult: UserResult): State {
        return when (userResult) {
            is UserResult.Success -> State.Success
            is UserResult.DepositLimitDue -> {
                State.DepositLimitConfirmation(
                    userResult.newDepositLimitAmount,
                    userResult.newDepositLimitFrequency
                )
            }
            is UserResult.SelfExclusionEnded -> State.ReopenAccount
        }
    }

    /**
     * Editing a field clears any earlier error by resetting the state to NotLoading; the text
     * itself is set synchronously, which requires the main thread.
     */
    fun updateUsername(username: String) {
        _state.postValue(State.NotLoading)
        _username.value = username
    }

    fun updatePassword(password: String) {
        _state.postValue(State.NotLoading)
        _password.value = password
    }

    fun liveChat() {
        liveChat.startChat()
    }

    /**
     * Cancelling reopening yields ReopenAccountCancelled instead of Success, and setValue requires
     * the main thread.
     */
    fun accountReopenComplete(reopened: Boolean) {
        _state.value = if (reopened) State.Success else State.ReopenAccountCancelled
    }

    /**
     * Logs the "Login Started" analytics event.
     */
    internal fun loginStartedForAnalytics() {
        // The event is logged with an empty bundle, so it carries no parameters.
        analytics.log("Login Started", bundleOf())
    }
}
