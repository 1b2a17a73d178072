/*
 * Exercises MainActivityV2 as a whole: push notifications opening screens, the home type choosing
 * the home, the mode switch, Back through betting, the app font and the home bar menu. Fake
 * servers for the app, the shop, betting, chat and, in one test, the forum are started or reset
 * before each test. push runs a RemoteMessage through MyFirebaseMessagingService and returns the
 * intent of the new notification. That intent starts a fresh launcher through buildActivity or
 * reaches a running one through controller.newIntent. Results are awaited with until or a
 * main-looper idle, and checked through home, current and texts.
 */
package com.alvetor.versiontwo.activity

import android.app.Application
import android.content.Context
import android.content.Intent
import android.graphics.drawable.GradientDrawable
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import com.alvetor.androidchat.ForumServer
import com.alvetor.androidchat.fragment.FragmentChatMainHome
import com.alvetor.androidhome.dialogs.NewsArticleDialog
import com.alvetor.androidhome.fragments.AlvetorNonWcHomeFragment
import com.alvetor.androidhome.fragments.AlvetorWCHomeFragment
import com.alvetor.androidhome.fragments.FahNonWCStoriesFragment
import com.alvetor.androidhome.fragments.WebViewVideoFragment
import com.alvetor.androidmatch.fragments.MatchDetailNotificationFragment
import com.alvetor.androidmatch.models.Match
import com.alvetor.arsenal.AppServer
import com.alvetor.arsenal.R
import com.alvetor.arsenal.fragments.mails.MailHomeFragment
import com.alvetor.arsenal.fragments.store.ProductDetailFragment
import com.alvetor.arsenal.fragments.table.BaseTableFragment
import com.alvetor.arsenal.models.store.ProductModel
import com.alvetor.arsenal.services.MyFirebaseMessagingService
import com.alvetor.arsenal.until
import com.alvetor.arsenal.utils.FragmentUtils
import com.alvetor.betting.BettingApp
import com.alvetor.betting.fragments.BettingContainerFragment
import com.alvetor.betting.fragments.BettingSelectionFragment
import com.alvetor.betting.fragments.FootballBettingFragment
import com.alvetor.chat.ChatServer
import com.alvetor.chat.view.fragment.dialogs.DialogListFragment
import com.alvetor.versiontwo.fragments.home.FragmentWCHomeContainer
import com.alvetor.versiontwo.fragments.newssocial.FeedBaseFragment
import com.alvetor.versiontwo.fragments.podcast.PodcastFeedFragment
import com.alvetor.versiontwo.fragments.video.VideoFeedFragment
import com.alvetor.versiontwo.graphclient.StorefrontServer
import com.google.firebase.messaging.RemoteMessage
import io.github.inflationx.calligraphy3.TypefaceUtils
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController

/** What pushes, the home type, the mode switch, Back and the menu ask of the launcher. */
@RunWith(RobolectricTestRunner::class)
class LauncherTest {
    companion object {
        /**
         * The betting servers start once for the whole class; setUp only resets them between
         * tests.
         */
        @BeforeClass @JvmStatic fun servers() = BettingApp.servers()
    }

    private val app = ApplicationProvider.getApplicationContext<Application>()

    @Before fun setUp() {
        AppServer.start(app)
        StorefrontServer.start()
        BettingApp.reset()
        // The chat client keeps the URL it was first built with, as ChatTest expects.
        System.setProperty("alvetor.url.chat", ChatServer.url)
        ChatServer.reset()
    }

    @After fun tearDown() {
        AppServer.stop()
        StorefrontServer.stop()
    }

    /**
     * single() fails on zero or several containers. After a mode switch, this means the old
     * container must already be gone.
     */
    private fun home(activity: MainActivityV2) =
        activity.supportFragmentManager.fragments.filterIsInstance<FragmentWCHomeContainer>().single()

    private fun current(activity: MainActivityV2) = FragmentUtils.getCurrent(activity)

    /** The intent a tap on the notification of a custom push with [data] opens. */
    private fun push(vararg data: Pair<String, String>): Intent {
        // Robolectric's shadow records every notification posted to the manager.
        val notifications = shadowOf(app.getSystemService(Context.NOTIFICATION_SERVICE) as android.app.NotificationManager)
        // The snapshot lets the set difference below pick out only the notification this push
        // adds.
        val before = notifications.allNotifications.toSet()
        // The data keys mark the message as a custom notification with a title and body. Pairs in
        // data come last in the map sum, so they override any base key with the same name.
        val message = RemoteMessage.Builder("sender").setData(mapOf("from" to "custom_notification",
            "gcm.notification.title" to "Title", "gcm.notification.body" to "Body") + data).build()
        // handleIntent is called directly on a created service, which runs the message through the
        // service's normal receive path.
        Robolectric.buildService(MyFirebaseMessagingService::class.java).create().get().handleIntent(message.toIntent())
        // single() fails unless exactly one new notification appeared, and the shadow gives back
        // the intent saved in its PendingIntent.
        return shadowOf((notifications.allNotifications - before).single().contentIntent).savedIntent
    }

    /**
     * Depth-first: each view comes before all of its descendants.
     */
    private fun all(view: View): List<View> =
        listOf(view) + if (view is ViewGroup) (0 until view.childCount).flatMap { all(view.getChildAt(it)) } else emptyList()

    /**
     * The whole window is measured and laid out at 1080 by 1920 first, so isShown and the texts
     * reflect the current screens.
     */
    private fun texts(activity: MainActivityV2): List<String> = activity.window.decorView.let { root ->
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        root.layout(0, 0, 1080, 1920)
        all(root).filterIsInstance<TextView>().filter { it.isShown }.map { it.text.toString() }
    }

    @Test
    fun pushesOpenTheScreenTheyName() {
        // A tap starts the launcher (onCreate) or reaches the running one (onNewIntent).
        val controller = Robolectric.buildActivity(MainActivityV2::class.java, push("gcm.notification.icon" to "single_news", "url" to "news/1")).setup()
        val activity = controller.get()
        // Idling the looper runs the fragment work posted while handling the intent.
        shadowOf(Looper.getMainLooper()).idle()
        @Suppress("DEPRECATION")
        val article = activity.fragmentManager.findFragmentByTag("NewsArticleDialog") as NewsArticleDialog
        // The push's relative url "news/1" is expected to come out joined to the site's base
        // address.
        assertEquals("https://www.fanclub.example/news/1", article.arguments.getString("url"))
        // Dismissed so the article does not stay over the screens the next pushes open.
        article.dismiss()

        // Each push reaches the same running activity through newIntent. The icon name doubles as
        // the failure message, so a failing pair names itself.
        for ((icon, screen) in listOf("social" to FeedBaseFragment::class.java, "videos" to VideoFeedFragment::class.java,
                "podcasts" to PodcastFeedFragment::class.java, "table" to BaseTableFragment::class.java,
                "chats" to DialogListFragment::class.java, "pools" to BettingContainerFragment::class.java)) {
            controller.newIntent(push("gcm.notification.icon" to icon))
            shadowOf(Looper.getMainLooper()).idle()
            assertTrue(icon, screen.isInstance(current(activity)))
        }
        // The feed fragment opened by "social" is still held by the manager; single() also shows
        // only one was made, with type "Social".
        assertEquals("Social", activity.supportFragmentManager.fragments.filterIsInstance<FeedBaseFragment>().single().requireArguments().getString("type"))

        // A match push opens its match; a push with no screen of its own leaves the launcher as it is.
        controller.newIntent(push("gcm.notification.icon" to "matches", "football_api_id" to "9", "id" to "4021", "state" to "2",
            "home_team" to "{\"id\":1,\"name\":\"Reds\"}", "guest_team" to "{\"id\":2,\"name\":\"Blues\"}"))
        shadowOf(Looper.getMainLooper()).idle()
        // The id string becomes an Int 4021 in the Match parcelable under the "ligueMatches" key.
        assertEquals(4021, (current(activity) as MatchDetailNotificationFragment).requireArguments().getParcelable<Match>("ligueMatches")!!.id)
        val screens = activity.supportFragmentManager.backStackEntryCount
        controller.newIntent(push("gcm.notification.icon" to "store"))
        shadowOf(Looper.getMainLooper()).idle()
        // A store push must not add a back-stack entry, so the count stays the same as before it.
        assertEquals(screens, activity.supportFragmentManager.backStackEntryCount)

        // The shop's product by its handle; the mailbox for a pro user.
        StorefrontServer.collections += mapOf("title" to "Club shop", "products" to listOf(
            mapOf("title" to "Away shirt", "handle" to "away-shirt", "variants" to listOf<Any>()),
            mapOf("title" to "Home shirt", "handle" to "home-shirt", "variants" to listOf(mapOf("title" to "M"), mapOf("title" to "L")))))
        controller.newIntent(push("gcm.notification.icon" to "shop_product", "handle" to "home-shirt", "name" to "Home shirt"))
        // The product is fetched from the shop asynchronously, so a single idle is not enough
        // here.
        until { current(activity) is ProductDetailFragment }
        val product = current(activity)!!.requireArguments().getSerializable("product") as ProductModel
        assertEquals("Home shirt" to 2, product.product.title to product.productVariants.size)
        // Making the user pro is what lets the emails push open the mailbox.
        AppServer.proEmails += "fan@example.com"
        controller.newIntent(push("gcm.notification.icon" to "emails"))
        until { current(activity) is MailHomeFragment }
    }

    @Test
    fun matchDayShowsTheClubHomeWhoseGoalsPlayOverIt() {
        AppServer.homePageType = "MATCH_DAY"
        AppServer.wcMode = true
        AppServer.today = mapOf("goals" to listOf(mapOf("goal_title" to "Saka 12'", "goal_video" to "https://video.example/g1", "goal_provider" to "youtube")))
        val activity = Robolectric.buildActivity(MainActivityV2::class.java).setup().get()
        var goals: RecyclerView? = null
        // Each safe cast walks one level down: container, then the club home at R.id.parent, then
        // its first child, then the goals list. A null at any level means it is not built yet, so
        // polling goes on. goals is captured for use after the wait.
        until {
            val club = home(activity).childFragmentManager.findFragmentById(R.id.parent) as? AlvetorNonWcHomeFragment
            val stories = club?.childFragmentManager?.fragments?.firstOrNull() as? FahNonWCStoriesFragment
            goals = stories?.binding?.todayGoalsList
            goals?.adapter?.itemCount == 1
        }
        // measure(0, 0) means UNSPECIFIED in both directions; the layout after it creates the
        // holder for position 0.
        goals!!.measure(0, 0)
        goals!!.layout(0, 0, 1080, 400)
        goals!!.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(activity.supportFragmentManager.findFragmentById(R.id.container) is WebViewVideoFragment)
    }

    @Test
    fun modeSwitchRebuildsTheHomeAndARefreshAsksTheHomeTypeAgain() {
        AppServer.wcMode = true
        val activity = Robolectric.buildActivity(MainActivityV2::class.java).setup().get()
        // The first container is kept so it can be compared with the one the switch builds.
        val first = home(activity)
        // Each home asks for its type twice (new view, resume); both answers are in before going on.
        until { first.childFragmentManager.findFragmentById(R.id.parent) is AlvetorWCHomeFragment && AppServer.homeTypeRequests.size == 2 }
        // The colour checked here must differ from the one after the switch; each is compared with
        // its own fixed value.
        assertEquals(0xFF1E6B3A.toInt(), (first.binding.mainLayout.background as GradientDrawable).color!!.defaultColor)
        first.binding.modeSwitch.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val rebuilt = home(activity)
        // The switch replaces the container with a new instance rather than updating the old one.
        assertTrue(rebuilt !== first)
        assertEquals(0xFFB3122E.toInt(), (rebuilt.binding.mainLayout.background as GradientDrawable).color!!.defaultColor)

        // Back in the foreground on a match day: the home type is asked again and the club home shows.
        // The earlier answers are all in first (no app server call still runs: OkHttp names its thread
        // after the call's host while it runs one), so none can land after the new one.
        until { rebuilt.childFragmentManager.findFragmentById(R.id.parent) is AlvetorWCHomeFragment && AppServer.homeTypeRequests.size == 4 &&
            Thread.getAllStackTraces().keys.none { it.name.startsWith("OkHttp ${AppServer.url}") } }
        // Set only once the earlier answers are in, so only the refresh's request sees MATCH_DAY.
        AppServer.homePageType = "MATCH_DAY"
        app.sendBroadcast(Intent("com.alvetor.refresh.home"))
        until { rebuilt.childFragmentManager.findFragmentById(R.id.parent) is AlvetorNonWcHomeFragment }
        // The refresh adds exactly one home type request, taking the four from the two containers
        // to 5.
        assertEquals(5, AppServer.homeTypeRequests.size)
    }

    @Test
    fun backStepsThroughBettingBeforeLeavingIt() {
        // Written with commit(), which returns only after the write, before the activity is built,
        // so betting sees the flag already set.
        app.getSharedPreferences("BETTING_PREFERENCES", 0).edit().putBoolean("USER_SELECTED_CORRECT_AGE_PROPERTY", true).commit()
        val controller: ActivityController<MainActivityV2> =
            Robolectric.buildActivity(MainActivityV2::class.java, Intent(app, MainActivityV2::class.java).setAction("betting")).setup()
        val activity = controller.get()
        until { current(activity) is BettingContainerFragment }
        val betting = current(activity) as BettingContainerFragment
        // Declared as a function so each call reads the child that is shown now.
        fun shown() = betting.childFragmentManager.findFragmentById(R.id.betting_home_container)
        until { (shown() as? FootballBettingFragment)?.view?.findViewById<RecyclerView>(R.id.football_betting_btts_recycler_view)?.adapter?.itemCount == 1 }
        // Tapping the list's single row moves betting to the selection screen.
        BettingApp.row(BettingApp.list(shown()!!, R.id.football_betting_btts_recycler_view), 0).performClick()
        until { shown() is BettingSelectionFragment }

        // The first Back pops only inside betting's child stack, so the container stays current.
        activity.onBackPressedDispatcher.onBackPressed()
        until { shown() is FootballBettingFragment }
        assertTrue(current(activity) is BettingContainerFragment)
        // The second Back leaves betting and returns to the home container.
        activity.onBackPressedDispatcher.onBackPressed()
        until { current(activity) is FragmentWCHomeContainer }
        // On the home Back is the activity's own: it closes.
        activity.onBackPressedDispatcher.onBackPressed()
        assertTrue(activity.isFinishing)
    }

    @Test
    fun screensTakeTheAppsFont() {
        val activity = Robolectric.buildActivity(MainActivityV2::class.java).setup().get()
        // assertSame passes only if the switch uses the exact typeface object that
        // TypefaceUtils.load returns for this path.
        assertSame(TypefaceUtils.load(app.assets, "fonts/Roboto-RobotoRegular.ttf"), home(activity).binding.modeSwitch.typeface)
    }

    @Test
    fun homeBarMenuOpensTheForumAndTheChats() {
        // This forum server exists only for this test and is stopped in the finally block.
        val forum = ForumServer()
        forum.categories += ForumServer.Category(1, "Gunners", "gunners")
        forum.users += ForumServer.User(1, "north_bank")
        forum.topics += ForumServer.Topic(11, "Welcome to the forum", 1, listOf(1), 3, 9)
        // Set before the launcher is built and cleared in finally, so the address does not leak
        // into later tests.
        System.setProperty("alvetor.url.forum", forum.url)
        // Marking this user as the current one is what makes "Match day" one of its channels.
        val me = ChatServer.user("Me", "0700")
        ChatServer.me = me.id
        ChatServer.channel("one-to-many", "Match day", me, ChatServer.user("Ann", "0711"))
        try {
            val activity = Robolectric.buildActivity(MainActivityV2::class.java).setup().get()
            val bar = home(activity).requireView().findViewById<Toolbar>(R.id.homeBar)
            // The menu fills in later, so the wait ends once the forum item exists.
            until { bar.menu.findItem(R.id.menu_forum) != null }
            // Exactly two items, in this order.
            assertEquals(listOf("Forum", "Chats"), (0 until bar.menu.size()).map { bar.menu.getItem(it).title.toString() })

            // performIdentifierAction runs the item's handler as a tap on it would.
            bar.menu.performIdentifierAction(R.id.menu_forum, 0)
            // Each poll lays out the whole window again, so the forum topic counts only once it is
            // actually shown.
            until { current(activity) is FragmentChatMainHome && "Welcome to the forum" in texts(activity) }
            activity.onBackPressedDispatcher.onBackPressed()
            until { current(activity) is FragmentWCHomeContainer }
            bar.menu.performIdentifierAction(R.id.menu_chats, 0)
            until { current(activity) is DialogListFragment && "Match day" in texts(activity) }
        } finally {
            forum.stop()
            System.clearProperty("alvetor.url.forum")
        }
    }
}
