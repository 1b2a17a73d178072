package com.veltara.authentication

import android.app.Activity
import android.content.Intent
import android.hardware.biometrics.BiometricPrompt
import android.os.Looper
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.ComposeTestRule
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import androidx.startup.AppInitializer
import androidx.startup.InitializationProvider
import androidx.test.core.app.ApplicationProvider
import com.alvetor.arsenal.AppServer
import com.alvetor.arsenal.R
import com.alvetor.arsenal.until
import com.alvetor.versiontwo.activity.MainActivityV2
import com.alvetor.versiontwo.fragments.home.FragmentWCHomeContainer
import java.time.Duration
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowBiometricPrompt

/**
 * The app as a user meets it, for the login, registration and account tests: App's own graph and
 * startup initializers against the replacements of the Tote, Pusher and the app server, screens
 * opened as the app opens them. Call [start] before and [stop] after each test.
 */
class AuthApp(private val compose: ComposeTestRule) {
    val tote = ToteServer()
    val pusher = PusherServer().begin()
    private val opened = mutableListOf<ActivityController<*>>()
    private val settings = mapOf("url.tote" to tote.url, "url.myaccount" to tote.accountUrl,
        "url.pusher" to "ws://127.0.0.1:${pusher.port}")

    fun start() {
        FakeAndroidKeyStore.install()
        settings.forEach { (k, v) -> System.setProperty("alvetor.$k", v) }
        AppServer.start(ApplicationProvider.getApplicationContext())
        // As on a device, the startup provider runs the initializers (the sandbox keeps the last test's).
        AppInitializer::class.java.getDeclaredField("sInstance").apply { isAccessible = true }.set(null, null)
        Robolectric.setupContentProvider(InitializationProvider::class.java, "com.alvetor.arsenal.androidx-startup")
    }

    fun stop() {
        // A screen left open keeps its composition running into later tests.
        opened.forEach { it.close() }
        shadowOf(Looper.getMainLooper()).idle()
        settings.keys.forEach { System.clearProperty("alvetor.$it") }
        AppServer.stop()
        tote.close()
        pusher.stop()
    }

    fun <T : Activity> open(type: Class<T>, intent: Intent? = null): T {
        // Screens that finished go, as Android ends them.
        opened.filter { it.get().isFinishing }.forEach { it.close(); opened -= it }
        return Robolectric.buildActivity(type, intent).also { opened += it }.setup().get()
    }

    /** Compose draws on the clock's frames, which the test moves; servers answer on their own threads. */
    fun await(millis: Long = 15_000, done: () -> Boolean) = until(millis) {
        compose.waitForIdle()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16))
        done()
    }

    fun shown(text: String) = compose.onAllNodes(hasText(text, substring = true)).fetchSemanticsNodes().isNotEmpty()

    /** LoginActivity as the launcher's profile icon starts it. */
    fun openLogin(): LoginActivity {
        val launcher = opened.map { it.get() }.filterIsInstance<MainActivityV2>().firstOrNull() ?: open(MainActivityV2::class.java)
        (launcher.supportFragmentManager.findFragmentById(R.id.content_frame) as FragmentWCHomeContainer).binding.userIcon1.performClick()
        return open(LoginActivity::class.java, shadowOf(launcher).nextStartedActivity)
    }

    fun logIn(username: String, password: String) {
        compose.onNodeWithTag("Username").performTextInput(username)
        compose.onNodeWithTag("Password").performTextInput(password)
        compose.onNodeWithText("Log in").performClick()
    }

    /**
     * Answers the system's biometric prompt (Robolectric's holds it until told): the user accepts,
     * or, on a device without biometrics, it fails with the error Android gives.
     */
    fun answerBiometrics(accept: Boolean) {
        await { ShadowBiometricPrompt.getCurrentPrompt() != null }
        if (accept) ShadowBiometricPrompt.authenticateCurrentSessionSuccessfully()
        else ShadowBiometricPrompt.authenticateCurrentSessionWithError(BiometricPrompt.BIOMETRIC_ERROR_HW_NOT_PRESENT, "No biometric hardware")
    }

    /** Signs [account] in on the login screen, on a device without biometrics. */
    fun signIn(account: ToteServer.Account): LoginActivity {
        tote.add(account)
        val login = openLogin()
        logIn(account.username, account.password)
        answerBiometrics(accept = false)
        await { login.isFinishing }
        return login
    }
}
