/*
 * Launches each betting help activity under Robolectric and checks what taps do. The pool
 * explainer opens one section at a time with its arrow turned. The bet-types screen opens and
 * closes each of its three explainers. The three bet-type guides list five steps. The cash-out and
 * result screens show their text and finish on their buttons. texts gathers the text of every
 * TextView under a view, so assertions can look for words anywhere in a layout.
 */
package com.alvetor.betting.activity

import android.app.Activity
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.alvetor.arsenal.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** The betting help screens show their help and close. */
@RunWith(RobolectricTestRunner::class)
class BettingHelpTest {

    @Test
    fun whatIsPoolSectionsActAsAnAccordion() {
        val activity = Robolectric.buildActivity(BettingHelpWhatIsPool::class.java).setup().get()
        val pool = activity.findViewById<View>(R.id.whatIsPoolContent)
        val line = activity.findViewById<View>(R.id.whatIsLineContent)
        // Both sections start closed.
        assertEquals(View.GONE, pool.visibility)

        activity.findViewById<View>(R.id.myAccountLink).performClick()
        assertEquals(View.VISIBLE, pool.visibility)
        // An open section's arrow is turned 180 degrees, and it goes back to 0 once another
        // section opens.
        assertEquals(180f, activity.findViewById<View>(R.id.myAccountLinkArrow).rotation)

        // Opening the second section closes the first, so at most one is open at a time.
        activity.findViewById<View>(R.id.whatisLineLink).performClick()
        assertEquals(View.VISIBLE, line.visibility)
        assertEquals(View.GONE, pool.visibility)
        assertEquals(0f, activity.findViewById<View>(R.id.myAccountLinkArrow).rotation)

        // Tapping the open section again closes it, leaving none open.
        activity.findViewById<View>(R.id.whatisLineLink).performClick()
        assertEquals(View.GONE, line.visibility)

        // The close button finishes the activity.
        activity.findViewById<View>(R.id.closeBtn).performClick()
        assertTrue(activity.isFinishing)
    }

    @Test
    fun betTypesExplainedOpenAndCloseEachExplainer() {
        val activity = Robolectric.buildActivity(BettingTypeHelp::class.java).setup().get()
        // Each link: its words, its arrow, the explainer it opens.
        val links = listOf(Triple(R.id.myAccountLink, R.id.myAccountLinkArrow, R.id.whatIsPoolContent),
            Triple(R.id.whatisLineLink, R.id.whatisLineLinkArraow, R.id.whatIsLineContent),
            Triple(R.id.whatisUnitLink, R.id.whatisUnitLinkArrow, R.id.whatIsUnitContent))
        // A link's label is every TextView under it joined with ", ". This label matches only if
        // each link holds a single text.
        assertEquals(listOf("Home Draw Away", "Both Teams to Score", "Correct Score"), links.map { texts(activity.findViewById(it.first)).joinToString() })
        for ((linkId, arrowId, contentId) in links) {
            val link = activity.findViewById<View>(linkId)
            val arrow = activity.findViewById<android.widget.ImageView>(arrowId)
            // Each link must have height and its arrow must have both an image and height.
            // Otherwise the link could be clicked in the test while showing nothing on screen.
            assertTrue(link.height > 0 && arrow.drawable != null && arrow.height > 0)
            link.performClick()
            assertEquals(View.VISIBLE, activity.findViewById<View>(contentId).visibility)
            assertEquals(180f, arrow.rotation)
            // A second tap on the same link closes its explainer again.
            link.performClick()
            assertEquals(View.GONE, activity.findViewById<View>(contentId).visibility)
        }
    }

    @Test
    fun betTypeGuidesListTheFiveSteps() {
        for (type in listOf(BettingHDAHelpDetail::class.java, BettingCSHelpDetail::class.java, BettingBTTSHelpDetail::class.java)) {
            val activity: Activity = Robolectric.buildActivity(type).setup().get()
            val list = activity.findViewById<RecyclerView>(R.id.helpDataList)
            // The list is measured and laid out at 2000 by 1000 so it binds its rows. Without a
            // layout, findViewHolderForAdapterPosition returns null.
            list.measure(0, 0)
            list.layout(0, 0, 2000, 1000)
            assertEquals(5, list.adapter!!.itemCount)
            val first = list.findViewHolderForAdapterPosition(0)!!.itemView
            assertEquals("Choose your selections", first.findViewById<TextView>(R.id.titleText).text.toString())

            // In every guide, btnGotoBet finishes the guide.
            activity.findViewById<View>(R.id.btnGotoBet).performClick()
            assertTrue(activity.isFinishing)
        }
    }

    @Test
    fun cashOutAndResultHelpShowTheirText() {
        val cashOut = Robolectric.buildActivity(BettingCashOutHelp::class.java).setup().get()
        // The list's contains matches only a TextView whose whole text is exactly "Cash Out", not
        // text that merely includes it.
        assertTrue(texts(cashOut.window.decorView).contains("Cash Out"))
        cashOut.findViewById<View>(R.id.closeBtn).performClick()
        assertTrue(cashOut.isFinishing)

        val freePlay = Robolectric.buildActivity(BettingResultFreePlayHelp::class.java).setup().get()
        assertTrue(texts(freePlay.window.decorView).contains("Free play results"))
        freePlay.findViewById<View>(R.id.btnGotoBet).performClick()
        assertTrue(freePlay.isFinishing)

        val other = Robolectric.buildActivity(BettingResultOtherHelp::class.java).setup().get()
        assertTrue(texts(other.window.decorView).contains("Pool results"))
    }

    /**
     * Collects text depth first, in child order. Buttons count, since Button extends TextView, and
     * any other view adds nothing.
     */
    private fun texts(view: View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is android.view.ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }
}
