/*
 * Exposes the account menu's view data, a one-shot go-back signal and a dialog state to the UI as
 * LiveData. View data comes from the observe use case through getViewData into _viewData. Any
 * error in that flow posts goBack instead. touchIdSwitch runs the toggle use case and then
 * restarts collection with the configuration it is given. Sign-out and live chat are handed
 * straight to their collaborators.
 */
package com.veltara.accounts.menu.account

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.veltara.accounts.AccountsConfiguration
import com.veltara.accounts.menu.account.usecases.ObserveMenuAccountViewDataUseCase
import com.veltara.accounts.menu.account.usecases.SignOutUseCase
import com.veltara.accounts.menu.account.usecases.ToggleTouchIdUseCase
import com.veltara.core.chat.LiveChat
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch

class MenuAccountViewModel @Inject constructor(
    private val signOutUseCase: SignOutUseCase,
    private val toggleTouchIdUseCase: ToggleTouchIdUseCase,
    private val observeMenuAccountViewDataUseCase: ObserveMenuAccountViewDataUseCase,
    private val liveChat: LiveChat,
) : ViewModel() {

    private val _viewData = MutableLiveData<MenuAccountViewData>()
    val viewData: LiveData<MenuAccountViewData> = _viewData

    private val _goBack = MutableLiveData<Unit>()
    val goBack: LiveData<Unit> = _goBack

    private val _state = MutableLiveData<State>()
    val state: LiveData<State> = _state

    /**
     * Holds the running collection so a later getViewData call can cancel it; null before the
     * first call.
     */
    private var viewDataJob: Job? = null

    /**
     * Each call replaces the previous collection in viewModelScope; it is cancelled when the
     * ViewModel is cleared.
     */
    fun getViewData(configuration: AccountsConfiguration) {
        viewDataJob?.cancel()
        viewDataJob = viewModelScope.launch {
            // An error ends the flow and posts one goBack event. postValue lets emissions arrive
            // off the main thread.
            observeMenuAccountViewDataUseCase.observeMenuAccountViewData(configuration)
                .catch { _goBack.postValue(Unit) }
                .collect { _viewData.postValue(it) }
        }
    }

    fun touchIdSwitch(configuration: AccountsConfiguration) {
        viewModelScope.launch {
            toggleTouchIdUseCase.toggleTouchId()
            // Reached only once the suspending toggle returns, so collection restarts after the
            // toggle has finished.
            getViewData(configuration)
        }
    }

    fun showDialog() {
        // This uses setValue, so showDialog and hideDialog must be called on the main thread.
        _state.value = State.ShowDialog
    }

    fun hideDialog() {
        _state.value = State.Default
    }

    fun openLiveChat() = liveChat.startChat()

    fun signOut() {
        viewModelScope.launch {
            signOutUseCase.signOut()
        }
    }

    sealed class State {
        object Default : State()
        object ShowDialog : State()
    }
}
