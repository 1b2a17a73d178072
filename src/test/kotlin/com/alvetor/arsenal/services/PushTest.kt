/*
 * Turns pushes into notifications by handing RemoteMessage intents to a created
 * MyFirebaseMessagingService, then reads what the shadow NotificationManager gained. The intent
 * each notification's PendingIntent would fire shows which screen it opens and with which extras.
 * Match pushes are filtered against rows seeded in the notification database and a league config
 * saved in SharedPrefs. A new token is checked in SharedPrefs and in the tokens AppServer
 * received, with AppServer started and stopped around every test.
 */
package com.alvetor.arsenal.services

import android.app.Application
import android.app.Notification
import android.content.Context
import android.content.Intent
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import com.alvetor.androidcore.models.MatchNotification
import com.alvetor.androidcore.notificationconfig.NotificationDBHelper
import com.alvetor.androidmatch.models.Match
import com.alvetor.arsenal.AppServer
import com.alvetor.arsenal.R
import com.alvetor.arsenal.activities.MainActivity
import com.alvetor.arsenal.models.betting.BetRecommended
import com.alvetor.arsenal.sprefs.SharedPrefs
import com.alvetor.chat.view.activity.messages.MessagesListActivity
import com.alvetor.mail.view.activity.folder.ListEmailActivity
import com.alvetor.versiontwo.activity.MainActivityV2
import com.google.firebase.messaging.RemoteMessage
import com.google.gson.Gson
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Pushes become the notifications MyFirebaseMessagingService sets out; a new token reaches the app server. */
@RunWith(RobolectricTestRunner::class)
class PushTest {
    private val app = ApplicationProvider.getApplicationContext<Application>()
    /**
     * The shadow records every notification posted, so push can compare the set before and after
     * delivery.
     */
    private val notifications = shadowOf(app.getSystemService(Context.NOTIFICATION_SERVICE) as android.app.NotificationManager)
    private lateinit var service: MyFirebaseMessagingService

    @Before fun setUp() {
        AppServer.start(app)
        // Built and created once per test, so each test delivers its pushes to a new service
        // instance.
        service = Robolectric.buildService(MyFirebaseMessagingService::class.java).create().get()
    }

    @After fun tearDown() { AppServer.stop() }

    /** Delivers a push from [from] and returns the notification it added, or null. */
    private fun push(from: String, vararg data: Pair<String, String>): Notification? {
        // A snapshot taken before delivery; only notifications added by this push remain after the
        // subtraction.
        val before = notifications.allNotifications.toSet()
        // The "from" pair is merged first, so a data pair with the key "from" would replace it,
        // because the right-hand map wins in Kotlin's map plus.
        val message = RemoteMessage.Builder("sender").setData(mapOf("from" to from) + data).build()
        service.handleIntent(message.toIntent())
        // Null when nothing was added, and also when more than one notification was added.
        return (notifications.allNotifications - before).singleOrNull()
    }

    /**
     * The saved intent is what a tap on the notification would start; a null notification fails
     * here with a NullPointerException.
     */
    private fun opened(notification: Notification?): Intent = shadowOf(notification!!.contentIntent).savedIntent

    /**
     * Title and body go under the gcm.notification keys; the breaking-news case below shows that
     * without them nothing is shown.
     */
    private val title = arrayOf("gcm.notification.title" to "Title", "gcm.notification.body" to "Body")

    @Test
    fun eachKindOfPushLeadsToItsNotification() {
        val chat = push("chat_message_9", *title, "channel_id" to "7")
        assertEquals(MessagesListActivity::class.java.name, opened(chat).component!!.className)
        // The channel_id pushed as the string "7" has to arrive as the long 7 on the opened
        // screen.
        assertEquals(7L, opened(chat).getLongExtra("channel_id", 0))
        assertEquals("default1", chat!!.channelId)

        val mail = push("email_message_3", *title)
        assertEquals(ListEmailActivity::class.java.name, opened(mail).component!!.className)
        // A mail push opens the inbox folder.
        assertEquals("INBOX", opened(mail).getStringExtra("folder"))

        val news = push("breaking_news", *title)
        assertEquals(MainActivityV2::class.java.name, opened(news).component!!.className)
        // The shown title is the fixed "Breaking news", not the pushed "Title".
        assertEquals("Breaking news", news!!.extras.getString(Notification.EXTRA_TITLE))
        // With neither title nor body there is nothing to show.
        assertEquals(null, push("breaking_news"))

        val bet = push("domain_notification", *title, "match_id" to "512", "market_api_key" to "hda", "dparam" to "1.5")
        // Recommended bets use their own channel, unlike chat's "default1".
        assertEquals("recommend1", bet!!.channelId)
        assertEquals(MainActivity::class.java.name, opened(bet).component!!.className)
        assertEquals(MyFirebaseMessagingService.SET_BET, opened(bet).action)
        val recommended = opened(bet).getSerializableExtra(MyFirebaseMessagingService.BET_DATA) as BetRecommended
        assertEquals(512 to "hda", recommended.matchId to recommended.marketApiKey)
        // No "iparam" was pushed, so the recommendation carries -1 for it, while match 512 and key
        // "hda" come through as given.
        assertEquals(-1, recommended.iparam)

        // A custom push opens the home with its icon as the action; a relative news link gets the site in front.
        val custom = push("custom_notification", *title, "gcm.notification.icon" to "news", "url" to "news/1")
        assertEquals("news", opened(custom).action)
        assertEquals("https://www.fanclub.example/news/1", opened(custom).getStringExtra("url"))
        // Compared with equals, so exactly these two flags are set and no others.
        assertEquals(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP, opened(custom).flags)
        // The icon "pool" gives no notification, and neither does a custom push without any icon.
        assertEquals(null, push("custom_notification", *title, "gcm.notification.icon" to "pool"))
        assertEquals(null, push("custom_notification", *title))
        // A push from a numeric sender without an icon is a custom push with nothing to show.
        assertEquals(null, push("12345", *title))

        // Odds for a betting topic are broadcast, not shown.
        assertEquals(null, push("/topics/b.main.512", "data" to "{\"odds\":1}"))
        // Nothing is shown for this push; the topic "/topics/b.main.512" yields the group "main"
        // and the match 512 in the broadcast.
        val odds = shadowOf(app).broadcastIntents.last()
        assertEquals("com.alvetor.gunnerscom.BETTING", odds.action)
        assertEquals(512, odds.getIntExtra("BETTING_MATCH_ID", 0))
        assertEquals("main", odds.getStringExtra("BETTING_GROUP"))
    }

    @Test
    fun anOlderNotificationOpensItsOwnPush() {
        val first = push("chat_message_9", *title, "channel_id" to "7")
        val second = push("chat_message_9", *title, "channel_id" to "8")
        // Checked after the second push arrived: the first notification must still open channel 7
        // and not take over the second one's 8.
        assertEquals(7L, opened(first).getLongExtra("channel_id", 0))
        assertEquals(8L, opened(second).getLongExtra("channel_id", 0))
    }

    /**
     * A match push with state "2", both teams as JSON strings, and a given match id, league and
     * icon; it returns the added notification or null.
     */
    private fun matchPush(id: Int, league: Int, icon: String) = push(
        "match_notification", *title, "id" to "$id", "league_id" to "$league", "state" to "2",
        "home_team" to "{\"id\":1,\"name\":\"Home\"}", "guest_team" to "{\"id\":2,\"name\":\"Away\"}",
        "notification_icon" to icon, "type" to "regular",
    )

    @Test
    fun matchPushesFollowTheUsersSwitches() {
        val dao = NotificationDBHelper(app, "database_thetoffees.db", null, 309).matchNotificationDao
        // Seeded rows: match 512 with its goal switch on, and match 513 with it off.
        dao.create(Gson().fromJson("{\"matchId\":512,\"goal\":true}", MatchNotification::class.java))
        dao.create(Gson().fromJson("{\"matchId\":513,\"goal\":false}", MatchNotification::class.java))

        // No stored settings at all: nothing is shown.
        assertEquals(null, matchPush(600, 8, "goals"))

        // League 8 has goals switched on for the whole league; league 9 has no switches of its own
        // but has them on for team 2, the guest in matchPush.
        SharedPrefs.saveNotificationsConfig("[{\"leagues\":[{\"id\":8,\"notifications\":{\"goal\":true},\"teams\":[]}," +
            "{\"id\":9,\"notifications\":{},\"teams\":[{\"id\":2,\"notifications\":{\"goal\":true}}]}]}]")
        val goal = matchPush(512, 8, "goals")
        val opened = opened(goal)
        // A match notification opens the "matches" screen, carrying the icon name and the parsed
        // Match.
        assertEquals("matches", opened.action)
        assertEquals("goals", opened.getStringExtra("iconName"))
        assertEquals(512, opened.getParcelableExtra<Match>("ligueMatches")!!.id)
        // The guest team's name comes from the guest_team JSON, which is {"id":2,"name":"Away"}.
        assertEquals("Away", opened.getParcelableExtra<Match>("ligueMatches")!!.guestTeam.name)
        // The match's own switch decides, even where its league would show it.
        assertEquals(null, matchPush(513, 8, "goals"))
        // A kind no switch names is not shown.
        assertEquals(null, matchPush(512, 8, "yellow"))
        // Without a match row: the league's switch, then either team's.
        assertTrue(matchPush(600, 8, "goals") != null)
        // Match 601 has no row and league 9 has no goal switch, so the guest team 2's goal switch
        // lets it through.
        assertTrue(matchPush(601, 9, "goals") != null)
        // Team 2 names only goals, so red cards in the same match are dropped.
        assertEquals(null, matchPush(601, 9, "red_cards"))
        // A league the user doesn't follow.
        assertEquals(null, matchPush(602, 10, "goals"))
    }

    @Test
    fun newTokenIsSentToTheAppServer() {
        // The token is stored at once, while the upload to the app server happens in the
        // background, so the loop below waits up to five seconds for it.
        service.handleIntent(Intent("com.google.firebase.messaging.NEW_TOKEN").putExtra("token", "token-1"))
        assertEquals("token-1", SharedPrefs.getToken())
        val end = System.currentTimeMillis() + 5000
        while (!SharedPrefs.isSent() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        // The app server must have received exactly one token, this one.
        assertEquals(listOf("token-1"), AppServer.deviceTokens)
        assertTrue(SharedPrefs.isSent())

        // A server that refuses leaves the token unsent.
        System.setProperty("alvetor.url.app", "http://127.0.0.1:1/")
        // Called directly instead of through handleIntent.
        service.onNewToken("token-2")
        // Gives the failing request time to finish, then runs whatever it posted, before the sent
        // flag is read.
        Thread.sleep(200)
        shadowOf(Looper.getMainLooper()).idle()
        // After token-1 the flag was true; a new token resets it, and the failed upload leaves it
        // false.
        assertFalse(SharedPrefs.isSent())
    }
}
