/*
 * Runs the deposit-limit confirm or cancel use case in viewModelScope and shows its progress as
 * LiveData of State, which starts at NotLoading. Both public actions go through update. It posts
 * Loading, runs the suspend call, then posts Success if the call returns or Error if it throws any
 * Exception.
 */
package com.veltara.authentication.login.depositlimit

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.veltara.authentication.login.depositlimit.usecases.CancelDepositLimitUseCase
import com.veltara.authentication.login.depositlimit.usecases.ConfirmDepositLimitUseCase
import javax.inject.Inject
import kotlinx.coroutines.launch

class DepositLimitViewModel @Inject constructor(
    private val confirmDepositLimitUseCase: ConfirmDepositLimitUseCase,
    private val cancelDepositLimitUseCase: CancelDepositLimitUseCase
) : ViewModel() {

    private val _state = MutableLiveData<State>(State.NotLoading)
    val state: LiveData<State> = _state

    fun confirm() {
        update {
            confirmDepositLimitUseCase.confirmDepositLimit()
        }
    }

    fun cancel() {
        update {
            cancelDepositLimitUseCase.cancelDepositLimit()
        }
    }

    private fun update(loader: suspend () -> Unit) {
        viewModelScope.launch {
            // postValue hands the value over to the main thread. If two posts happen before that
            // thread runs, only the later one is delivered, so a fast call can skip Loading.
            _state.postValue(State.Loading)
            val state: State = try {
                loader()
                State.Success
            } catch (ex: Exception) {
                State.Error
            }
            _state.postValue(state)
        }
    }

    sealed class State {
        object NotLoading : State()
        object Loading : State()
        object Success : State()
        object Error : State()
    }
}
