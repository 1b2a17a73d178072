/*
 * Exposes the menu view data as LiveData fed by the observe use case, and passes live-chat
 * requests to the chat component. viewData emits only after getViewData has been called; the
 * screen calls it on entering composition.
 */
package com.veltara.accounts.menu.main_menu

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.veltara.accounts.AccountsConfiguration
import com.veltara.accounts.menu.main_menu.usecases.ObserveMenuMainViewDataUseCase
import com.veltara.core.chat.LiveChat

import javax.inject.Inject

import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch

class MenuMainViewModel @Inject constructor(
    private val observeMenuMainViewDataUseCase: ObserveMenuMainViewDataUseCase,
    private val liveChat: LiveChat
) : ViewModel() {

    /**
     * Written with postValue, so updates from the collecting coroutine reach the main thread;
     * quick successive posts may merge into the latest one.
     */
    private val _viewData = MutableLiveData<MenuMainViewData>()
    val viewData: LiveData<MenuMainViewData> = _viewData

    private var viewDataJob: Job? = null

    fun getViewData(configuration: AccountsConfiguration) {
        // Collection lasts until the view model is cleared; each call replaces the previous collector.
        viewDataJob?.cancel()
        viewDataJob = viewModelScope.launch {
            observeMenuMainViewDataUseCase.observeMenuMainViewData(configuration).collect {
                _viewData.postValue(it)
            }
        }
    }

    fun openLiveChat() {
        liveChat.startChat()
    }
}
