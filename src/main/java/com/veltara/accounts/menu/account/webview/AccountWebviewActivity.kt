/*
 * Hosts an AuthenticatedWebViewFragment for one account page inside a toolbar screen with a close
 * button. The page arrives as a serializable WebviewPage extra under URL_KEY and is turned into a
 * URL by AccountWebViewViewModel. The fragment is added only on first creation. The activity
 * finishes whenever the view model signals close, so a logout closes the screen.
 */
package com.veltara.accounts.menu.account.webview

import android.os.Bundle
import androidx.activity.viewModels
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.commit
import com.veltara.accounts.R
import com.veltara.accounts.menu.uicompose.WebviewPage
import com.veltara.authenticatedwebview.AuthenticatedWebViewFragment
import com.veltara.core.account.AccountAddFundsUrl
import com.veltara.core.account.AccountMessagesUrl
import com.veltara.core.account.AccountResponsibleGamingUrl
import com.veltara.core.account.AccountSummaryUrl
import com.veltara.core.account.AccountToteBetsUrl
import com.veltara.core.account.AccountTransactionsUrl
import com.veltara.core.account.AccountWithdrawFundsUrl
import com.veltara.core.account.AccountYourDetailsUrl
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class AccountWebviewActivity : Hilt_AccountWebviewActivity() {

    companion object {
        /**
         * The launching intent must put a WebviewPage under this key. The cast in onCreate reads
         * it back.
         */
        const val URL_KEY = "url_key"
    }

    private val accountWebViewViewModel: AccountWebViewViewModel by viewModels()

    @Inject @field:AccountAddFundsUrl lateinit var addFundsUrl: String

    @Inject @field:AccountWithdrawFundsUrl lateinit var withdrawFundsUrl: String

    @Inject @field:AccountMessagesUrl lateinit var messagesUrl: String

    @Inject @field:AccountResponsibleGamingUrl lateinit var responsibleGamingUrl: String

    @Inject @field:AccountSummaryUrl lateinit var accountSummaryUrl: String

    @Inject @field:AccountYourDetailsUrl lateinit var yourDetailsUrl: String

    @Inject @field:AccountToteBetsUrl lateinit var toteBetsUrl: String

    @Inject @field:AccountTransactionsUrl lateinit var transactionsUrl: String

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.tac_activity_webview)

        findViewById<Toolbar>(R.id.toolbar).apply {
            setNavigationIcon(R.drawable.tac_ic_close)
            setNavigationContentDescription(getString(R.string.tac_accessibility_close))
            // The close icon goes through normal back handling instead of calling finish directly.
            setNavigationOnClickListener { onBackPressed() }
        }

        // A missing extra, or an extra of another type, makes this cast throw, so the activity
        // cannot start without a valid page.
        val url = accountWebViewViewModel.getUrl(
            intent.getSerializableExtra(URL_KEY) as WebviewPage,
        )

        // After recreation the fragment manager restores the existing fragment itself. Adding it
        // again here would stack a second web view on top.
        if (savedInstanceState == null) {
            // the fragment is not already attached so create fragment and pass arguments
            supportFragmentManager.commit {
                // This lets the fragment manager optimise the operations within this transaction.
                setReorderingAllowed(true)
                add(
                    R.id.fragment_container_view,
                    AuthenticatedWebViewFragment.newInstance(url)
                )
            }
        }

        // The observer is bound to this activity's lifecycle. Because LiveData redelivers its last
        // value, a close posted before a configuration change still finishes the recreated
        // activity.
        accountWebViewViewModel.close.observe(this) {
            finish()
        }
    }
}
