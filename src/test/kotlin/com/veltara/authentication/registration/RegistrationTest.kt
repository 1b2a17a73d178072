/*
 * Walks the registration activity screen by screen through Compose semantics, with AuthApp
 * supplying the tote server and the harness and a local Addressy server answering postcode
 * lookups. The Addressy URL and key go into alvetor.* properties before app.start and are cleared
 * after app.stop. step and openUpToEmail cover the shared path from first name to e-mail, each
 * waiting for the next screen's tag to appear and the old one's to go, because screen changes are
 * asynchronous. The tests then cover validation errors, submission and the handoff to age
 * verification, a manual address that keeps its country, and the links on the duplicate-account
 * page.
 */
package com.veltara.authentication.registration

import android.app.Activity
import android.content.Intent
import android.webkit.WebView
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithContentDescription
import androidx.compose.ui.test.onAllNodesWithTag
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.performTextClearance
import androidx.compose.ui.test.performTextInput
import androidx.test.core.app.ApplicationProvider
import com.veltara.authenticatedwebview.AuthenticatedWebViewFragment
import com.veltara.authentication.AuthApp
import com.veltara.authentication.RegistrationActivity
import com.veltara.authentication.ToteServer
import com.veltara.authentication.registration.ageverification.AgeVerificationActivity
import io.intercom.android.sdk.Intercom
import java.time.LocalDate
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Registration, step by step, and age verification, as the betting header's Join opens them. */
@RunWith(RobolectricTestRunner::class)
class RegistrationTest {
    @get:Rule
    val compose = createEmptyComposeRule()
    private val app = AuthApp(compose)
    private val tote = app.tote
    /**
     * The same key reaches the app through key.addressy below.
     */
    private val addressy = AddressyServer("addressy-key")
    /**
     * The keys have no alvetor. prefix; start and stop add it.
     */
    private val settings = mapOf("url.addressy" to addressy.url, "key.addressy" to "addressy-key")

    @Before
    fun start() {
        settings.forEach { (k, v) -> System.setProperty("alvetor.$k", v) }
        // The properties are set first, so the app starts with the Addressy settings in place.
        app.start()
    }

    @After
    fun stop() {
        // The app stops before its properties are cleared and before the server it may still call
        // is closed.
        app.stop()
        settings.keys.forEach { System.clearProperty("alvetor.$it") }
        addressy.close()
    }

    /**
     * Unlike onNodeWithTag, this checks without asserting, so it can sit inside await conditions;
     * zero matches gives false.
     */
    private fun has(tag: String) = compose.onAllNodesWithTag(tag).fetchSemanticsNodes().isNotEmpty()

    /** Types into [tag]'s field and continues; the flow must move on to [nextTag]'s screen. */
    private fun step(tag: String, text: String, nextTag: String) {
        // Clearing first lets a step repeat after an error without appending; for example, step
        // replaces "Taken1" with "annlee" on the Username screen.
        compose.onNodeWithTag(tag).performTextClearance()
        compose.onNodeWithTag(tag).performTextInput(text)
        compose.onNodeWithContentDescription("Continue").performClick()
        // Waiting for the old tag to leave as well keeps a screen that is still on its way out
        // from passing.
        app.await { has(nextTag) && !has(tag) }
    }

    /**
     * Opens registration as the betting header's Join does and fills in the steps up to the e-mail,
     * choosing [address] from those Addressy lists for [postcode]; [atDateOfBirth] runs on that step first.
     */
    private fun openUpToEmail(postcode: String, address: String, atDateOfBirth: () -> Unit = {}): RegistrationActivity {
        val registration = app.open(RegistrationActivity::class.java,
            Intent(ApplicationProvider.getApplicationContext(), RegistrationActivity::class.java))
        step("First Name", "Ann", "Second Name")
        step("Second Name", "Lee", "Day")
        // The hook runs before Day and Month are cleared, so whatever it typed there is replaced
        // by 02 and 03, and step clears Year.
        atDateOfBirth()
        compose.onNodeWithTag("Day").performTextClearance()
        compose.onNodeWithTag("Day").performTextInput("02")
        compose.onNodeWithTag("Month").performTextClearance()
        compose.onNodeWithTag("Month").performTextInput("03")
        // This gives 2 March 1990, which the submitted registration reads back as 1990-03-02.
        step("Year", "1990", "Address")

        // There is no Continue here; typing the postcode alone brings up the Addressy results
        // awaited next.
        compose.onNodeWithTag("Address").performTextInput(postcode)
        app.await { app.shown(address) }
        compose.onNodeWithText(address).performClick()
        app.await { app.shown("Confirm") && !has("Address") }
        // The filled button confirms; the text button under it goes back to search again.
        compose.onNodeWithText("Search again").assertExists()
        compose.onNodeWithText("Confirm").performClick()
        app.await { has("Phone number") }
        // The number typed here is submitted as 447700900123.
        step("Phone number", "7700900123", "Email")
        return registration
    }

    @Test
    fun registrationRunsThroughEveryStepToTheToteAndAgeVerification() {
        // Its e-mail and username are the ones the later attempts collide with; it also makes
        // accounts.size 1 before Join.
        tote.add(ToteServer.Account(1, "taken1", "Secret123", "taken@example.com"))
        // The server asks new accounts to verify their age.
        tote.verifyNewAccounts = true
        addressy.addresses += AddressyServer.Address("GB|1", "1 Park Road", "", "Leeds", "West Yorkshire", "LS1 1AA", "GB")
        addressy.addresses += AddressyServer.Address("GB|2", "2 Park Road", "Flat 3", "Leeds", "West Yorkshire", "LS1 1AA", "GB")
        // The postcode shared by two addresses lists both.
        val registration = openUpToEmail("LS1 1AA", "2 Park Road, Leeds, LS1 1AA") {
            // Eighteen tomorrow is too young.
            val tomorrow = LocalDate.now().minusYears(18).plusDays(1)
            // Day and month are zero-padded to two digits, as the fields expect.
            compose.onNodeWithTag("Day").performTextInput("%02d".format(tomorrow.dayOfMonth))
            compose.onNodeWithTag("Month").performTextInput("%02d".format(tomorrow.monthValue))
            compose.onNodeWithTag("Year").performTextInput(tomorrow.year.toString())
            compose.onNodeWithContentDescription("Continue").performClick()
            // openUpToEmail clears these fields after the hook, before the valid date goes in.
            app.await { app.shown("You must be 18 or over to join") }
        }

        // A taken e-mail address leads to the duplicate-account page; Back returns to the e-mail.
        compose.onNodeWithTag("Email").performTextInput("TAKEN@example.com")
        compose.onNodeWithContentDescription("Continue").performClick()
        app.await { app.shown("An account already exists") }
        compose.onNodeWithContentDescription("Back").performClick()
        app.await { has("Email") && !app.shown("An account already exists") }
        step("Email", "ann@example.com", "Username")
        // Taken1 differs from taken1 only in case and is still reported as taken.
        compose.onNodeWithTag("Username").performTextInput("Taken1")
        compose.onNodeWithContentDescription("Continue").performClick()
        app.await { app.shown("That username is taken") }
        step("Username", "annlee", "Password")
        compose.onNodeWithTag("Password").performTextInput("Secret123")
        compose.onNodeWithContentDescription("Continue").performClick()
        // The marketing screen is recognised by its Text Yes option rather than by a tag.
        app.await { !has("Password") && compose.onAllNodesWithContentDescription("Text Yes").fetchSemanticsNodes().isNotEmpty() }
        // Text Yes is the only marketing choice made; the request below carries ["sms","push"].
        compose.onNodeWithContentDescription("Text Yes").performClick()
        compose.onNodeWithText("Continue").performScrollTo().performClick()
        app.await { app.shown("Join") }

        // Join needs the terms ticked.
        compose.onNodeWithText("Join").performScrollTo().performClick()
        app.await { app.shown("Please accept the terms and conditions to join.") }
        // Still one account, so the refused Join sent nothing to the tote.
        assertEquals(1, tote.accounts.size)
        compose.onNodeWithContentDescription("I accept the terms").performScrollTo().performClick()
        compose.onNodeWithText("Join").performScrollTo().performClick()
        app.await { registration.isFinishing }
        // The activity finishes with RESULT_OK, as a successful registration should.
        assertEquals(Activity.RESULT_OK, shadowOf(registration).resultCode)

        // The new account is the last one added; registration holds the request body the app sent,
        // as JSON.
        val sent = tote.accounts.last().registration!!
        // Date of birth is sent as year-month-day, and the phone number with a 44 prefix.
        assertEquals("Ann Lee 1990-03-02 447700900123 ann@example.com annlee Secret123",
            listOf("firstName", "lastName", "dateOfBirth", "phoneNumber", "email", "username", "password").joinToString(" ") { sent.getString(it) })
        // These come from the chosen Addressy entry GB|2, its second line included.
        assertEquals("2 Park Road Flat 3 Leeds West Yorkshire LS1 1AA GB",
            listOf("addressLine1", "addressLine2", "city", "county", "postcode", "countryIso").joinToString(" ") { sent.getString(it) })
        assertEquals("[\"sms\",\"push\"] tote", listOf("marketingPreferences", "registrationType").joinToString(" ") { sent.get(it).toString() })

        // Age verification opens on the Tote's page, signed in as the new account.
        val verification = shadowOf(registration).nextStartedActivity
        assertEquals(AgeVerificationActivity::class.java.name, verification.component!!.className)
        val page = app.open(AgeVerificationActivity::class.java, verification)
        val fragment = page.supportFragmentManager.fragments.filterIsInstance<AuthenticatedWebViewFragment>().single()
        val webView = fragment.requireView().findViewById<WebView>(com.veltara.authenticatedwebview.R.id.webView)
        app.await { shadowOf(webView).lastLoadedUrl != null }
        // The page is the deposit path under tote.accountUrl.
        assertTrue(shadowOf(webView).lastLoadedUrl.startsWith("${tote.accountUrl}deposit"))
        // Because verifyNewAccounts was set, the tote leaves the new account unverified.
        assertFalse(tote.accounts.last().kycVerified)
    }

    @Test
    fun manualAddressKeepsTheChosenCountry() {
        // The first steps are done by hand because this test leaves the flow at the address
        // screen.
        app.open(RegistrationActivity::class.java,
            Intent(ApplicationProvider.getApplicationContext(), RegistrationActivity::class.java))
        step("First Name", "Ann", "Second Name")
        step("Second Name", "Lee", "Day")
        compose.onNodeWithTag("Day").performTextInput("02")
        compose.onNodeWithTag("Month").performTextInput("03")
        step("Year", "1990", "Address")
        compose.onNodeWithText("Enter address manually").performClick()
        // Each field is found as an editable node showing its label.
        for ((label, text) in listOf("Address line 1" to "1 Quay Street", "Town" to "Galway", "County" to "Galway", "Postcode" to "H91 E2K3"))
            compose.onNode(hasSetTextAction() and hasText(label)).performTextInput(text)
        // The first country stands until the user picks another, which stays when they come back to the form.
        fun country(name: String) = compose.onAllNodesWithContentDescription("Country, $name").fetchSemanticsNodes().isNotEmpty()
        app.await { country("United Kingdom") }
        compose.onNodeWithContentDescription("Country, United Kingdom").performScrollTo().performClick()
        app.await { app.shown("Ireland") }
        compose.onNodeWithText("Ireland").performClick()
        compose.onNodeWithText("Continue").performScrollTo().performClick()
        app.await { app.shown("Is this your address?") }
        // Returning to the manual form must show Ireland, not the first country again.
        compose.onNodeWithText("Enter address manually").performScrollTo().performClick()
        app.await { country("Ireland") }
    }

    @Test
    fun duplicateAccountPageLogsInOrResetsDetails() {
        tote.add(ToteServer.Account(1, "taken1", "Secret123", "taken@example.com"))
        // A postcode with only one address, so the single entry is chosen.
        addressy.addresses += AddressyServer.Address("GB|5", "5 Mill Lane", "", "York", "North Yorkshire", "YO1 7HH", "GB")
        // A postcode with one address lists it.
        val registration = openUpToEmail("YO1 7HH", "5 Mill Lane, York, YO1 7HH")
        // This time the address matches exactly.
        compose.onNodeWithTag("Email").performTextInput("taken@example.com")
        compose.onNodeWithContentDescription("Continue").performClick()
        app.await { app.shown("An account already exists") }
        compose.onNodeWithText("Live chat").performScrollTo().performClick()
        // Live chat opens the Intercom messenger exactly once.
        assertEquals(1, Intercom.client().messengerShown)

        // Log in opens the login screen; Back returns to the page.
        compose.onNodeWithText("Log in").performScrollTo().performClick()
        // The login screen is recognised by its Password field, once the duplicate page's text has
        // gone.
        app.await { has("Password") && !app.shown("An account already exists") }
        // System back goes through the dispatcher and returns to the duplicate page rather than
        // leaving registration.
        registration.onBackPressedDispatcher.onBackPressed()
        app.await { app.shown("An account already exists") && !has("Password") }

        // Forgotten details opens the reset screen; the username sent, the login screen follows.
        compose.onNodeWithText("Forgotten details").performScrollTo().performClick()
        app.await { app.shown("Send username") }
        // onNode needs exactly one match, so the reset screen must have one editable field.
        compose.onNode(hasSetTextAction()).performTextInput("taken@example.com")
        compose.onNodeWithText("Send username").performClick()
        app.await { has("Password") && !app.shown("Send username") }
        // The tote records each mail as address and text, so exactly one mail was sent, and it
        // names taken1.
        assertEquals(listOf("taken@example.com: your username is taken1"), tote.mails)

        // Signed in there, registration ends as the login screen does.
        app.logIn("taken1", "Secret123")
        // Answers the biometric prompt after login with a refusal, and the login still ends the
        // flow.
        app.answerBiometrics(accept = false)
        app.await { registration.isFinishing }
        assertEquals(Activity.RESULT_OK, shadowOf(registration).resultCode)
        // Logging in added no account; only the one from the start of the test exists.
        assertEquals(1, tote.accounts.size)
    }
}
