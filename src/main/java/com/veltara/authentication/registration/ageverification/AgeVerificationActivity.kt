/*
 * Shows an authenticated web view for the injected add-funds URL, under a toolbar with a close
 * button. The web view fragment is added only when the activity first starts, not when it is
 * recreated.
 */
package com.veltara.authentication.registration.ageverification

import android.os.Bundle

import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.commit

import com.veltara.authenticatedwebview.AuthenticatedWebViewFragment
import com.veltara.authentication.R
import com.veltara.core.account.AccountAddFundsUrl

import dagger.hilt.android.AndroidEntryPoint

import javax.inject.Inject

@AndroidEntryPoint
internal class AgeVerificationActivity : Hilt_AgeVerificationActivity() {

    /**
     * This is a lateinit qualified string set by field injection, so reading it before injection
     * throws UninitializedPropertyAccessException.
     */
    @Inject
    @field:AccountAddFundsUrl
    lateinit var addFundsUrl: String

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.taa_activity_age_verification)

        findViewById<Toolbar>(R.id.toolbar).apply {
            setNavigationIcon(R.drawable.taa_ic_close)
            navigationContentDescription = resources.getString(R.string.taa_accessibility_close_button)
            // The close icon uses the normal back handling instead of calling finish directly.
            setNavigationOnClickListener { onBackPressed() }
        }

        // After recreation the fragment manager restores the fragment it already has, so adding it
        // again here would stack a second copy.
        if (savedInstanceState == null) {
            supportFragmentManager.commit {
                setReorderingAllowed(true)
                add(R.id.fragment_container_view, AuthenticatedWebViewFragment.newInstance(addFundsUrl))
            }
        }
    }
}
