package com.veltara.accounts

import android.os.Looper
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.platform.LocalUriHandler
import androidx.compose.ui.platform.UriHandler
import androidx.compose.ui.test.assertIsOff
import androidx.compose.ui.test.assertIsOn
import androidx.compose.ui.test.hasAnyAncestor
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasContentDescription
import androidx.compose.ui.test.hasScrollAction
import androidx.compose.ui.test.isDialog
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.isToggleable
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollToNode
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import androidx.lifecycle.viewmodel.initializer
import androidx.lifecycle.viewmodel.viewModelFactory
import androidx.test.core.app.ApplicationProvider
import com.google.android.material.composethemeadapter.MdcTheme
import com.veltara.accounts.menu.account.MenuAccountScreen
import com.veltara.accounts.menu.account.MenuAccountViewModel
import com.veltara.accounts.menu.account.YourLimitsSectionItem
import com.veltara.accounts.menu.account.helpers.CurrencyFormatter
import com.veltara.accounts.menu.account.helpers.DateProvider
import com.veltara.accounts.menu.account.mappers.MenuAccountViewDataMapper
import com.veltara.accounts.menu.account.usecases.ObserveMenuAccountViewDataUseCase
import com.veltara.accounts.menu.account.usecases.SignOutUseCase
import com.veltara.accounts.menu.account.usecases.ToggleTouchIdUseCase
import com.veltara.accounts.menu.account.webview.AccountWebViewViewModel
import com.veltara.accounts.menu.main_menu.MenuMainScreen
import com.veltara.accounts.menu.main_menu.MenuMainViewModel
import com.veltara.accounts.menu.main_menu.mappers.MenuMainViewDataMapper
import com.veltara.accounts.menu.main_menu.usecases.ObserveMenuMainViewDataUseCase
import com.veltara.accounts.menu.uicompose.SectionType
import com.veltara.accounts.menu.uicompose.WebviewPage
import com.veltara.authenticatedwebview.AuthenticatedWebViewViewModel
import com.veltara.authenticatedwebview.usecases.GetWebTokenUseCase
import com.veltara.authentication.AuthTestGraph
import com.veltara.authentication.ToteServer
import com.veltara.configuration.ConfigurationModule
import com.veltara.core.account.AccountThemeProvider
import com.veltara.core.environment.Environment
import com.veltara.core.user.User
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Jobs A1-A3: the menu screens and account pages, for a user logged in on the Tote stand-in. */
@RunWith(RobolectricTestRunner::class)
class AccountsTest {
    @get:Rule
    val compose = createComposeRule()
    private val server = ToteServer()
    private val graph = AuthTestGraph(ApplicationProvider.getApplicationContext(), server)
    private val users = graph.userManager

    @After
    fun stop() = server.close()

    private fun login(account: ToteServer.Account) = runBlocking {
        server.add(account)
        users.login(account.username, account.password)
        withTimeout(10_000) { users.observeUser().first { it is User.LoggedInUser } } as User.LoggedInUser
    }

    // Answers come back on OkHttp threads and are posted to the main looper.
    private fun awaitUi(check: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!check()) {
            compose.waitForIdle()
            shadowOf(Looper.getMainLooper()).idle()
            if (System.currentTimeMillis() > end) fail("timed out")
            Thread.sleep(5)
        }
    }

    // Menu rows speak their label through the row's description, not their text.
    private fun labelled(label: String) = hasText(label, true) or hasContentDescription(label, true)

    private fun shown(label: String) = compose.onAllNodes(labelled(label)).fetchSemanticsNodes().isNotEmpty()

    private fun tap(label: String) {
        compose.onNode(hasScrollAction()).performScrollToNode(labelled(label))
        compose.onNode(labelled(label)).performClick()
    }

    // Until Hilt runs, the screen's view model waits in its owner's store.
    private inline fun <reified T : ViewModel> show(viewModel: T, crossinline content: @Composable () -> Unit) {
        val owner = object : ViewModelStoreOwner {
            override val viewModelStore = ViewModelStore()
        }
        ViewModelProvider(owner, viewModelFactory { initializer { viewModel } })[T::class.java]
        compose.setContent {
            CompositionLocalProvider(LocalViewModelStoreOwner provides owner) { MdcTheme { content() } }
        }
    }

    @Test
    fun mainMenuOpensToteLinksContentfulPagesLiveChatAndMyAccount() {
        login(ToteServer.Account(21, "ria", "pw", "ria@example.com"))
        val context = ApplicationProvider.getApplicationContext<android.content.Context>()
        val toteSite = ConfigurationModule.providesToteSiteUrl(Environment.Live)
        val mapper = MenuMainViewDataMapper("rg", "faqs", "contact", "terms", "privacy", "rules", "complaints", "funds", "fair", toteSite, context)
        val uris = mutableListOf<String>()
        val entries = mutableListOf<String>()
        var account = false
        show(MenuMainViewModel(ObserveMenuMainViewDataUseCase(users, mapper, Environment.Live), graph.liveChat)) {
            CompositionLocalProvider(LocalUriHandler provides object : UriHandler {
                override fun openUri(uri: String) { uris += uri }
            }) {
                MenuMainScreen({ entries += it }, { account = true }, AccountsConfiguration())
            }
        }
        awaitUi { shown("My Account") }
        listOf("My Account", "Virtuals", "Live chat", "FAQs", "Games fairness").forEach(::tap)
        compose.onNode(hasScrollAction()).performScrollToNode(hasText("Live version 1.0 (1)"))
        assertTrue(account)
        assertEquals(listOf("$toteSite/virtual-sports"), uris)
        assertEquals(listOf("faqs", "fair"), entries)
        assertTrue("live chat" in graph.events)
    }

    @Test
    fun myAccountShowsOverviewAndLimitsTogglesTouchIdAndSignsOut() {
        login(ToteServer.Account(22, "sol", "pw", "sol@example.com", stakesPence = 1234, depositLimitPence = 5000, depositRemainingPence = 1200))
        val mapper = MenuAccountViewDataMapper(CurrencyFormatter(), DateProvider())
        val pages = mutableListOf<SectionType.MenuWebviewItem>()
        var goneBack = false
        show(MenuAccountViewModel(SignOutUseCase(users), ToggleTouchIdUseCase(users), ObserveMenuAccountViewDataUseCase(users, mapper), graph.liveChat)) {
            MenuAccountScreen({ pages += it }, { goneBack = true }, AccountsConfiguration())
        }
        awaitUi { shown("Hi First22") }
        assertTrue(shown("@sol") && shown("£12.34"))
        compose.onNode(hasScrollAction()).performScrollToNode(hasText("Deposit limit of £50.00 a week, resets 07.01.2030 10:00"))
        assertTrue(shown("£12.00"))

        tap("Need help with your limits?")
        compose.onNodeWithText("Open 8am to 10pm").assertExists()
        compose.onNodeWithText("Talk to an advisor now").performClick()
        assertTrue("live chat" in graph.events)
        // The dialog's close button comes first in it.
        compose.onAllNodes(hasClickAction() and hasAnyAncestor(isDialog()))[0].performClick()
        compose.onNodeWithText("Open 8am to 10pm").assertDoesNotExist()

        tap("Add funds")
        assertEquals(listOf(WebviewPage.AddFunds), pages.map { it.pageType })

        // The mapper hands the stored Touch ID setting to the switch; a tap flips it.
        compose.onNode(hasScrollAction()).performScrollToNode(isToggleable())
        compose.onNode(isToggleable()).assertIsOff().performClick()
        awaitUi { graph.secureStore.touchIdEnabled }
        compose.onNode(isToggleable()).assertIsOn()

        tap("Sign out")
        awaitUi { goneBack }
        assertTrue(runBlocking { users.observeUser(false).first() } == User.LoggedOutUser)
    }

    @Test
    fun imposedLimitTakesTheSmallerCheckAndWarnsWhenLow() {
        val user = login(ToteServer.Account(24, "uma", "pw", "uma@example.com", affordabilityRemainingPence = 9_000, dueDiligenceRemainingPence = 7_000))
        val data = MenuAccountViewDataMapper(CurrencyFormatter(), DateProvider())
            .mapUserToMenuData(user, "GBP", AccountsConfiguration(showTotePlus = false, showToteBets = false))
        // Slots stay in order: no deposit limit, no loss limit, then the imposed limit.
        assertEquals(listOf(null, null, YourLimitsSectionItem(SectionType.YourLimitsImposedDetails, "£70.00", true)), data.yourLimitsSection)
        assertEquals(1, data.overviewSections.size)
        assertEquals(listOf(SectionType.MenuAccountTransactions), data.menuSections.last().menuItems.map { it.sectionType })
    }

    @Test
    fun accountPagesComeFromConfigurationAndOpenWithTheUsersToken() {
        val user = login(ToteServer.Account(23, "tam", "pw", "tam@example.com"))
        System.setProperty("alvetor.url.myaccount", server.accountUrl)
        val pages = try {
            with(ConfigurationModule) {
                val live = Environment.Live
                AccountWebViewViewModel(providesAccountAddFundsUrl(live), providesAccountWithdrawFundsUrl(live),
                    providesAccountMessagesUrl(live), providesAccountResponsibleGamingUrl(live), providesAccountSummaryUrl(live),
                    providesAccountToteBetsUrl(live), providesAccountTransactionsUrl(live), providesAccountYourDetailsUrl(live), users)
            }
        } finally {
            System.clearProperty("alvetor.url.myaccount")
        }
        val url = pages.getUrl(WebviewPage.AddFunds)
        assertEquals("${server.accountUrl}deposit", url)
        assertEquals("${server.accountUrl}details", pages.getUrl(WebviewPage.YourDetails))

        // The page opens in the authenticated web view, carrying the user's token as its cookie.
        val web = AuthenticatedWebViewViewModel(GetWebTokenUseCase(users), object : AccountThemeProvider {
            override fun provideTheme() = "arsenal"
        })
        assertEquals(user.userToken, web.token.await { it != null })
        assertEquals("$url?football-team=arsenal", web.formatUrl(url).toString())

        // Signing out closes the page.
        runBlocking { users.logout(false) }
        pages.close.await { it != null }
    }

    private fun <T> LiveData<T>.await(check: (T?) -> Boolean): T? {
        var seen: T? = null
        val observer = androidx.lifecycle.Observer<T> { seen = it }
        observeForever(observer)
        awaitUi { check(seen) }
        removeObserver(observer)
        return seen
    }
}
