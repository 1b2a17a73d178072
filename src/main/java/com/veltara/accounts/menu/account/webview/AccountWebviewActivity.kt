package com.veltara.accounts.menu.account.webview

import android.os.Bundle
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.commit
import com.veltara.accounts.R
import com.veltara.accounts.menu.uicompose.WebviewPage
import com.veltara.authenticatedwebview.AuthenticatedWebViewFragment
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class AccountWebviewActivity : AppCompatActivity() {

    companion object {
        /**
         * The value stored under this key is a WebviewPage, not a URL string.
         */
        const val URL_KEY = "url_key"
    }

    private val accountWebViewViewModel: AccountWebViewViewModel by viewModels()

    @Inject lateinit var addFundsUrl: String

    @Inject lateinit var withdrawFundsUrl: String

    @Inject lateinit var messagesUrl: String

    @Inject lateinit var responsibleGamingUrl: String

    @Inject lateinit var accountSummaryUrl: String

    @Inject lateinit var yourDetailsUrl: String

    @Inject lateinit var toteBetsUrl: String

    @Inject lateinit var transactionsUrl: String

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.tac_activity_webview)

        findViewById<Toolbar>(R.id.toolbar).apply {
            setNavigationIcon(R.drawable.tac_ic_close)
            setNavigationContentDescription(getString(R.string.tac_accessibility_close))
            setNavigationOnClickListener { onBackPressed() }
        }

        // The cast throws if the intent has no WebviewPage under URL_KEY, so every caller must
        // supply one.
        val url = accountWebViewViewModel.getUrl(
            intent.getSerializableExtra(URL_KEY) as WebviewPage,
        )

        // After recreation the fragment manager restores the existing fragment. Adding it again
        // would stack a second web view.
        if (savedInstanceState == null) {
            // the fragment is not already attached so create fragment and pass arguments
            supportFragmentManager.commit {
                setReorderingAllowed(true)
                add(
                    R.id.fragment_container_view,
                    AuthenticatedWebViewFragment.newInstance(url)
                )
            }
        }

        // LiveData hands its latest value to a new observer. A close posted before recreation
        // still finishes the recreated activity.
        accountWebViewViewModel.close.observe(this) {
            finish()
        }
    }
}
