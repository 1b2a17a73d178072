/*
 * Seeds a local ForumServer with two category trees, two users and three topics, then adds
 * FragmentChatMainHome to a bare activity. The Home tab must show only the tree under category 1,
 * and the Categories tab must swap in a grid of its subcategories. Popular must leave the child
 * container untouched. waitFor drives the main looper and layout while the server answers, and
 * after its last try it fails with the visible texts.
 */
package com.alvetor.androidchat

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.alvetor.androidchat.fragment.FragmentChatHome
import com.alvetor.androidchat.fragment.FragmentChatHomeCategories
import com.alvetor.androidchat.fragment.FragmentChatMainHome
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

/** The forum home shows the main category's subcategories and topics, and its category grid. */
@RunWith(RobolectricTestRunner::class)
class ForumChatHomeTest {

    /**
     * Each test instance gets a new server, which tearDown stops.
     */
    private val forum = ForumServer()

    @Before
    fun setUp() {
        // The fourth argument is the parent: Match day and Transfers sit under Gunners and
        // Elsewhere under Other clubs, so only the first two should appear.
        forum.categories += listOf(ForumServer.Category(1, "Gunners", "gunners"), ForumServer.Category(2, "Match day", "match-day", 1),
            ForumServer.Category(3, "Transfers", "transfers", 1), ForumServer.Category(4, "Other clubs", "other-clubs"),
            ForumServer.Category(5, "Elsewhere", "elsewhere", 4))
        forum.users += listOf(ForumServer.User(1, "north_bank"), ForumServer.User(2, "clock_end"))
        // Topic 12 is in category 5, outside the Gunners tree, so "Not ours" must stay hidden.
        forum.topics += listOf(ForumServer.Topic(10, "Line-up for Saturday", 2, listOf(1, 2), 14, 5),
            ForumServer.Topic(11, "Welcome to the forum", 1, listOf(2), 3, 9),
            ForumServer.Topic(12, "Not ours", 5, listOf(1), 7, 1))
        // alvetor.url.forum names this server and is set before the test builds any view.
        System.setProperty("alvetor.url.forum", forum.url)
    }

    @After
    fun tearDown() = forum.stop()

    @Test
    fun homeShowsTrendingAndTopicsThenTheCategoryGrid() {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val home = FragmentChatMainHome()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, home).commitNow()
        val root = activity.window.decorView

        waitFor(root) { "Welcome to the forum" in texts(root) }
        val shown = texts(root)
        assertTrue(shown.containsAll(listOf("Popular", "Home", "Categories", "Match day", "Transfers")))
        assertTrue(shown.containsAll(listOf("Line-up for Saturday", "clock_end", "14", "5", "Welcome to the forum", "3", "9")))
        // This compares whole texts, not substrings, so a longer text that merely contains
        // "Elsewhere" would not trip it.
        assertFalse(shown.any { it == "Elsewhere" || it == "Not ours" })

        tab(root, "Categories")
        // single() throws while the container holds zero or two fragments, so the wait also covers
        // the replacement finishing.
        waitFor(root) { home.childFragmentManager.fragments.single() is FragmentChatHomeCategories && "Transfers" in texts(root) }
        assertEquals(listOf("Match day", "Transfers"), texts(home.childFragmentManager.fragments.single().requireView()))

        // "Popular" leaves the container as it is.
        tab(root, "Popular")
        // A condition of true runs one idle and layout pass, so any transaction queued by the
        // Popular tap has run before the check.
        waitFor(root) { true }
        assertTrue(home.childFragmentManager.fragments.single() is FragmentChatHomeCategories)
        tab(root, "Home")
        waitFor(root) { home.childFragmentManager.fragments.single() is FragmentChatHome && "Line-up for Saturday" in texts(root) }
    }

    private fun tab(root: View, label: String) =
        all(root).filterIsInstance<TextView>().first { it.text.toString() == label }.performClick()

    private fun waitFor(root: View, done: () -> Boolean) {
        repeat(200) {
            shadowOf(Looper.getMainLooper()).idle()
            root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
            root.layout(0, 0, 1080, 1920)
            if (done()) return
            // 200 tries with 20 ms sleeps give the server at least about four seconds to answer.
            Thread.sleep(20)
        }
        throw AssertionError("timed out; showing ${texts(root)}")
    }

    private fun all(view: View): List<View> =
        listOf(view) + if (view is ViewGroup) (0 until view.childCount).flatMap { all(view.getChildAt(it)) } else emptyList()

    private fun texts(view: View) = all(view).filterIsInstance<TextView>().filter { it.isShown }.map { it.text.toString() }
}
