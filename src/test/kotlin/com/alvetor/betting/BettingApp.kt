package com.alvetor.betting

import android.os.Handler
import android.os.Looper
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import com.alvetor.arsenal.until
import com.alvetor.betting.constants.BettingNavigationState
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

    fun launch(): MainActivityV2 = betting.reset().let { Robolectric.buildActivity(MainActivityV2::class.java).setup().get() }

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
