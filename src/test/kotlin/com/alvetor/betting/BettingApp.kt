package com.alvetor.betting

import android.os.Handler
import android.os.Looper
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import com.alvetor.arsenal.until
import com.alvetor.arsenal.utils.FragmentUtils
import com.alvetor.betting.constants.BettingNavigationState
import com.alvetor.betting.fragments.BettingContainerFragment
import com.alvetor.betting.viewmodel.BettingViewModel
import androidx.test.core.app.ApplicationProvider
import com.alvetor.arsenal.R
import com.alvetor.betting.network.BettingAPI
import com.alvetor.betting.network.BettingAPIClient
import com.alvetor.betting.network.buildRetrofit
import com.alvetor.versiontwo.activity.MainActivityV2
import com.veltara.authentication.FakeAndroidKeyStore
import com.veltara.authentication.InitializerEntryPoint
import com.veltara.authentication.ToteServer
import com.veltara.authentication.UserMonitor
import com.veltara.authentication.UserMonitorInitializer
import com.veltara.authentication.domain.UserManager
import kotlinx.coroutines.runBlocking
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

/**
 * The betting screens as the app runs them: in the launcher (a Hilt activity, so the screens get
 * the real graph), against one BettingServer and one ToteServer for the whole test run (the betting
 * client reads its URL once). Call [servers] from a @BeforeClass, before App starts.
 */
object BettingApp {
    val betting: BettingServer by lazy { BettingServer(mapOf("fan" to "secret")).start() }
    val tote: ToteServer by lazy { ToteServer() }

    fun servers() {
        FakeAndroidKeyStore.install()
        betting.urlSettings().forEach { (k, v) -> System.setProperty(k, v) }
        System.setProperty("alvetor.url.tote", tote.url)
        System.setProperty("alvetor.url.myaccount", tote.accountUrl)
        System.setProperty("alvetor.key.pusher", "test")
        // On a device Retrofit answers on the main thread; under Robolectric it would use OkHttp's.
        BettingAPIClient = buildRetrofit().newBuilder().callbackExecutor { Handler(Looper.getMainLooper()).post(it) }
            .build().create(BettingAPI::class.java)
    }

    /**
     * The server as each launch finds it: three open pools (home/draw/away, correct score, both
     * teams to score) and a free-play token of two plays on the first.
     */
    fun reset() {
        betting.reset()
        val prizes = mapOf("WIN" to 10000.0, "CON_N1" to 500.0)
        betting.addPool("101", "HDA", "1X2 Saturday", listOf("Arsenal" to "Chelsea", "Leeds" to "Everton", "Wolves" to "Fulham"), 3, prizes, "Premier League")
        betting.addPool("102", "CORRECT_SCORE", "CS Saturday", listOf("Arsenal" to "Chelsea", "Leeds" to "Everton"), 17, prizes, "Premier League")
        betting.addPool("103", "BTTS", "BTTS Sunday", listOf("Spurs" to "Brentford", "Burnley" to "Luton", "Bournemouth" to "Forest"), 2, prizes, "Premier League")
        betting.addFreePlay(1, 2, listOf("101"))
    }

    fun launch(): MainActivityV2 = reset().let { Robolectric.buildActivity(MainActivityV2::class.java).setup().get() }

    /**
     * Opens the betting section as the home's bet banner does (no pool chosen) and answers its
     * age question; the section then moves on by its own menu and taps.
     */
    fun openSection(activity: MainActivityV2): BettingContainerFragment {
        val section = BettingContainerFragment.newInstance(Bundle())
        FragmentUtils.addNewFragment(activity, R.id.content_frame, section)
        idle()
        (section.childFragmentManager.findFragmentByTag("AgeConfirmationDialog") as DialogFragment?)
            ?.requireView()?.findViewById<View>(R.id.yesIAmOldBtn)?.performClick()
        return section
    }

    /** The screen the betting section shows. */
    fun screen(section: BettingContainerFragment): Fragment? = section.childFragmentManager.findFragmentById(R.id.betting_home_container)

    /** Waits for the section to show a screen of [type] with its view. */
    fun <F : Fragment> awaitScreen(section: BettingContainerFragment, type: Class<F>): F {
        until { type.isInstance(screen(section)) && screen(section)!!.view != null }
        return type.cast(screen(section))!!
    }

    /** Whether [view] shows on the screen with a height of its own. */
    fun onScreen(view: View) = view.isShown && android.graphics.Rect().let { view.getGlobalVisibleRect(it) && it.height() > 0 }

    fun <F : Fragment> show(activity: MainActivityV2, fragment: F): F {
        activity.supportFragmentManager.beginTransaction().replace(R.id.content_frame, fragment).commitNow()
        idle()
        return fragment
    }

    /** Signs [account] in through the graph's UserManager, as the login screen does. */
    fun signIn(account: ToteServer.Account) {
        if (tote.accounts.none { it.username == account.username }) tote.add(account)
        val initializer = UserMonitorInitializer()
        InitializerEntryPoint.resolve(ApplicationProvider.getApplicationContext()).inject(initializer)
        val users = UserMonitor::class.java.getDeclaredField("userManager").apply { isAccessible = true }
            .get(initializer.userMonitor) as UserManager
        runBlocking { users.login(account.username, account.password) }
    }

    fun <T : View> find(fragment: Fragment, id: Int): T = fragment.requireView().findViewById(id)

    fun text(fragment: Fragment, id: Int) = find<TextView>(fragment, id).text.toString()

    /** A list laid out, so its rows exist. */
    fun list(fragment: Fragment, id: Int): RecyclerView = find<RecyclerView>(fragment, id).apply { measure(0, 0); layout(0, 0, 2000, 4000) }

    fun row(list: RecyclerView, position: Int): View = list.apply { measure(0, 0); layout(0, 0, 2000, 4000) }
        .findViewHolderForAdapterPosition(position)!!.itemView

    fun navigation(activity: MainActivityV2) = ViewModelProvider(activity)[BettingViewModel::class.java].getBettingNavigationState()

    /** Waits for the betting section to move to [state], and returns what it passes on. */
    fun awaitState(activity: MainActivityV2, state: BettingNavigationState): Bundle? {
        val navigation = navigation(activity)
        until { navigation.value?.first == state }
        return navigation.value!!.second
    }

    fun idle() = shadowOf(Looper.getMainLooper()).idle()
}
