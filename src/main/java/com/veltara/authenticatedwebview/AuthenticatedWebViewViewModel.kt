/*
 * Holds the token fetch and the page-load state as LiveData for the WebView screen. loadToken
 * clears the token, sets Loading and fetches a new token, switching to Error if the fetch throws.
 * Page callbacks then move the state to NotLoading or Error, and Error stays until the next
 * loadToken.
 */
package com.veltara.authenticatedwebview

import android.net.Uri
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.veltara.authenticatedwebview.usecases.GetWebTokenUseCase
import com.veltara.core.account.AccountThemeProvider
import javax.inject.Inject
import kotlinx.coroutines.launch

class AuthenticatedWebViewViewModel @Inject constructor(
    private val getWebTokenUseCase: GetWebTokenUseCase,
    private val accountThemeProvider: AccountThemeProvider
) : ViewModel() {

    private val _state: MutableLiveData<State> = MutableLiveData(State.Loading)
    val state: LiveData<State> = _state

    private val _token = MutableLiveData<String?>()
    val token: LiveData<String?> = _token

    init {
        loadToken()
    }

    fun loadToken() {
        viewModelScope.launch {
            // Clearing the token first makes the screen drop its WebView, so the next token gets a
            // freshly built one.
            _token.postValue(null)
            _state.postValue(State.Loading)
            try {
                // A successful fetch leaves the state at Loading; only onPageFinished moves it to
                // NotLoading.
                _token.postValue(getWebTokenUseCase.getWebToken())
            } catch (e: Exception) {
                _state.postValue(State.Error)
            }
        }
    }

    fun formatUrl(url: String): Uri {
        val builder: Uri.Builder = Uri.parse(url).buildUpon()
        val teamBadge = accountThemeProvider.provideTheme()
        if (teamBadge != null) {
            // For example, "/page?a=1" with theme "red" becomes "/page?a=1&football-team=red".
            builder.appendQueryParameter("football-team", teamBadge)
        }
        return builder.build()
    }

    fun onReceivedError() {
        _state.value = State.Error
    }

    fun onPageFinished() {

        // If the page finished loading, but had an error prior, then ignore it
        // so that the error state is kept.
        if (state.value !is State.Error) {
            _state.value = State.NotLoading
        }
    }

    fun onPageStarted() {
        _state.postValue(State.Loading)
    }

    sealed class State {
        object NotLoading: State()
        object Loading: State()
        object Error: State()
    }
}
