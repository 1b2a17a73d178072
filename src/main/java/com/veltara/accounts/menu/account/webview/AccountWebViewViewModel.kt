/*
 * Maps each WebviewPage to the URL injected for it and tells the screen to close once the user is
 * logged out. The activity calls getUrl with the page it was launched for, and observes close.
 * Collection of the user stream starts in init and runs in viewModelScope, so it stops when the
 * ViewModel is cleared.
 */
package com.veltara.accounts.menu.account.webview

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.veltara.accounts.menu.uicompose.WebviewPage
import com.veltara.core.account.AccountAddFundsUrl
import com.veltara.core.account.AccountMessagesUrl
import com.veltara.core.account.AccountResponsibleGamingUrl
import com.veltara.core.account.AccountSummaryUrl
import com.veltara.core.account.AccountToteBetsUrl
import com.veltara.core.account.AccountTransactionsUrl
import com.veltara.core.account.AccountWithdrawFundsUrl
import com.veltara.core.account.AccountYourDetailsUrl
import com.veltara.core.user.User
import com.veltara.core.user.UserRepository
import javax.inject.Inject
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.launch

internal class AccountWebViewViewModel @Inject constructor(
    @AccountAddFundsUrl private val addFundsUrl: String,
    @AccountWithdrawFundsUrl private val withdrawFundsUrl: String,
    @AccountMessagesUrl private val messagesUrl: String,
    @AccountResponsibleGamingUrl private val responsibleGamingUrl: String,
    @AccountSummaryUrl private val accountSummaryUrl: String,
    @AccountToteBetsUrl private val toteBetsUrl: String,
    @AccountTransactionsUrl private val transactionsUrl: String,
    @AccountYourDetailsUrl private val yourDetailsUrl: String,
    private val userRepository: UserRepository,
) : ViewModel() {

    /**
     * Only the arrival of a value matters here. LiveData keeps the last value, so an observer that
     * attaches after a logout is posted still receives it.
     */
    private val _close = MutableLiveData<Unit>()
    val close: LiveData<Unit> = _close

    init {
        // Close the web view as soon as the user is logged out
        viewModelScope.launch {
            // Emissions that are not LoggedOutUser are dropped by filterIsInstance. Each
            // LoggedOutUser emission posts again, so repeated logouts each produce a close signal.
            userRepository
                .observeUser()
                .filterIsInstance<User.LoggedOutUser>()
                .collect {
                    _close.postValue(Unit)
                }
        }
    }

    /**
     * The when is used as an expression and has no else branch, so it must cover every WebviewPage
     * case. A new page will not compile until it is mapped here. For example, WebviewPage.ToteBets
     * returns the value injected under AccountToteBetsUrl.
     */
    fun getUrl(
        webviewPage: WebviewPage
    ): String = when (webviewPage) {
        WebviewPage.ResponsibleGaming -> responsibleGamingUrl
        WebviewPage.AddFunds -> addFundsUrl
        WebviewPage.WithdrawFunds -> withdrawFundsUrl
        WebviewPage.AccountSummary -> accountSummaryUrl
        WebviewPage.YourDetails -> yourDetailsUrl
        WebviewPage.ToteBets -> toteBetsUrl
        WebviewPage.Transactions -> transactionsUrl
    }
}
