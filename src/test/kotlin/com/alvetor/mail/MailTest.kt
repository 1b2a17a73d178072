/*
 * Drives the move-to-folder chooser, the inbox list and the image viewer against a local
 * MailServer whose state is rebuilt before every test. server() points the app's URL property at
 * MailServer and seeds six folders plus mail 42 in Inbox. openChooser builds the chooser for that
 * mail and blocks until all six folder rows have loaded. tapFolder lays the list out and sends a
 * synthetic tap to the named row, and the tests then read the activity's finishing state, its
 * result and the server's mail record. waitFor is the one sync point: it repeatedly sleeps and
 * drains the main looper so replies posted from background threads get handled.
 */
package com.alvetor.mail

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import com.alvetor.arsenal.R
import com.alvetor.mail.view.activity.ImageActivity
import com.alvetor.mail.view.activity.folder.ListEmailActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Moving a mail to a folder, reached from the mail push's inbox, and the image viewer. */
@RunWith(RobolectricTestRunner::class)
class MailTest {

    @Before
    fun server() {
        // Set before any activity is built, so a read of this property during setup finds the
        // local server.
        System.setProperty("alvetor.url.app", MailServer.url)
        // The six folders here are why openChooser waits for exactly 6 items; adding or removing
        // one means changing that count too.
        MailServer.reset("Inbox", "Sent", "Drafts", "Flagged", "Trash", "Work")
        // Uid 42 and folder Inbox match the MAIL_UID and MAIL_SOURCE_FOLDER extras that
        // openChooser sends; refusedMoveKeepsTheChooserOpen replaces this entry before opening.
        MailServer.mails[42] = MailServer.Mail("Inbox")
    }

    private fun openChooser(): Activity {
        val intent = Intent(ApplicationProvider.getApplicationContext(), SelectFolderMailMoveActivity::class.java)
            .putExtra(SelectFolderMailMoveActivity.MAIL_SOURCE_FOLDER, "Inbox")
            .putExtra(SelectFolderMailMoveActivity.MAIL_UID, 42)
        // setup() returns once the activity is resumed, and the folder list may still be empty at
        // that point, which is why the wait follows.
        val activity = Robolectric.buildActivity(SelectFolderMailMoveActivity::class.java, intent).setup().get()
        // The safe calls count a missing view or adapter as not ready yet. The wait ends only at
        // exactly six rows, so any other count fails with "timed out" after ten seconds.
        waitFor { activity.findViewById<RecyclerView>(R.id.rvFolder)?.adapter?.itemCount == 6 }
        return activity
    }

    private fun tapFolder(activity: Activity, name: String) {
        val list = activity.findViewById<RecyclerView>(R.id.rvFolder)
        // The list has no child views until it is measured and laid out. The named row must fall
        // inside this 480 by 800 area, or first() below throws NoSuchElementException.
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 480, 800)
        val row = (0 until list.childCount).map { list.getChildAt(it) }
            .first { it.findViewById<TextView>(R.id.tvFolderName).text == name }
        // The touch point is 10 px inside the row's top-left corner, given in the list's own
        // coordinates as dispatchTouchEvent on the list expects.
        val x = row.left + 10f
        val y = row.top + 10f
        val now = SystemClock.uptimeMillis()
        // A down and then an up 10 ms later at the same point make a tap. The last argument is the
        // meta state.
        list.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0))
        list.dispatchTouchEvent(MotionEvent.obtain(now, now + 10, MotionEvent.ACTION_UP, x, y, 0))
    }

    /**
     * If the condition is already true, this returns at once. Otherwise each round sleeps 20 ms so
     * background threads can progress, then idles the main looper so their posted callbacks run.
     * The deadline is checked before each sleep, so the wait fails after about ten seconds.
     */
    private fun waitFor(condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!condition()) {
            assertTrue("timed out", System.currentTimeMillis() < end)
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idle()
        }
    }

    @Test
    fun movesTheMailToTheChosenFolder() {
        val activity = openChooser()
        val list = activity.findViewById<RecyclerView>(R.id.rvFolder)
        // Folders come sorted by the server's order, Flagged shown as Starred.
        val names = (0 until list.adapter!!.itemCount).map {
            // Creating and binding a holder for each position reads every label directly from the
            // adapter, so all six names are checked whether or not they would fit on screen.
            val holder = list.adapter!!.createViewHolder(list, 0)
            @Suppress("UNCHECKED_CAST")
            (list.adapter as RecyclerView.Adapter<RecyclerView.ViewHolder>).bindViewHolder(holder, it)
            holder.itemView.findViewById<TextView>(R.id.tvFolderName).text.toString()
        }
        // This is the reset() order reversed, with Flagged listed under the name Starred.
        assertEquals(listOf("Work", "Trash", "Starred", "Drafts", "Sent", "Inbox"), names)

        tapFolder(activity, "Trash")
        // Finishing marks the end of the move round trip, so the server record and the result are
        // read only after it.
        waitFor { activity.isFinishing }
        assertEquals("Trash", MailServer.mails[42]!!.folder)
        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
        assertEquals("Trash", shadowOf(activity).resultIntent.getStringExtra(SelectFolderMailMoveActivity.MAIL_FOLDER))
    }

    @Test
    fun starredTargetStarsTheMailInPlace() {
        val activity = openChooser()
        tapFolder(activity, "Starred")
        waitFor { activity.isFinishing }
        // Unlike a move, Starred leaves the folder as it was and sets the flag instead. The result
        // still carries the displayed name "Starred".
        assertEquals("Inbox", MailServer.mails[42]!!.folder)
        assertTrue(MailServer.mails[42]!!.flagged)
        assertEquals("Starred", shadowOf(activity).resultIntent.getStringExtra(SelectFolderMailMoveActivity.MAIL_FOLDER))
    }

    @Test
    fun refusedMoveKeepsTheChooserOpen() {
        // The record now sits in Sent while the chooser still names Inbox as its source, and the
        // move to Work is expected to be refused.
        MailServer.mails[42] = MailServer.Mail("Sent")
        val activity = openChooser()
        tapFolder(activity, "Work")
        // Nothing should happen here, so there is no condition to poll. A fixed 300 ms pause plus
        // one looper idle gives a reply time to arrive and be handled before the checks.
        Thread.sleep(300)
        shadowOf(Looper.getMainLooper()).idle()
        assertFalse(activity.isFinishing)
        assertEquals("Sent", MailServer.mails[42]!!.folder)
    }

    @Test
    fun mailPushOpensTheInboxWhoseMailOpensTheChooser() {
        // The folder extra is upper-case "INBOX", unlike the server's "Inbox". The test expects
        // that exact string both in the title and in the extra passed on to the chooser.
        val intent = Intent(ApplicationProvider.getApplicationContext(), ListEmailActivity::class.java).putExtra("folder", "INBOX")
        val activity = Robolectric.buildActivity(ListEmailActivity::class.java, intent).setup().get()
        val list = activity.findViewById<RecyclerView>(R.id.rvEmails)
        // Only mail 42 is seeded, so the list should settle at one row.
        waitFor { list.adapter?.itemCount == 1 }
        // The folder's name shows at the top, the list below it.
        val title = activity.findViewById<TextView>(R.id.tvFolder)
        assertEquals("INBOX", title.text.toString())
        // The title's bottom edge must not pass below the list's top edge, so the title sits above
        // the list.
        assertTrue(title.isShown && title.height > 0 && title.bottom <= list.top)
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 480, 800)
        assertEquals("Welcome", list.getChildAt(0).findViewById<TextView>(R.id.tvSubject).text.toString())

        list.getChildAt(0).performClick()
        // Robolectric records the started intent instead of launching the chooser, and
        // nextStartedActivity hands that intent back.
        val chooser = shadowOf(activity).nextStartedActivity
        assertEquals(SelectFolderMailMoveActivity::class.java.name, chooser.component!!.className)
        // With a default of 0, a missing uid extra fails this check.
        assertEquals(42, chooser.getIntExtra(SelectFolderMailMoveActivity.MAIL_UID, 0))
        assertEquals("INBOX", chooser.getStringExtra(SelectFolderMailMoveActivity.MAIL_SOURCE_FOLDER))
    }

    @Test
    fun imageViewerShowsTheImagesFromTheStartPosition() {
        val intent = Intent(ApplicationProvider.getApplicationContext(), ImageActivity::class.java)
            .putExtra(ImageActivity.KEY_IMAGES_ARRAY, arrayOf("http://127.0.0.1:1/a.png", "http://127.0.0.1:1/b.png", "http://127.0.0.1:1/c.png"))
            .putExtra(ImageActivity.KEY_IMAGES_START_POSITION, 2)
            .putExtra(ImageActivity.KEY_TITLE, "Match day")
        // Three URLs give three items; only the item count, the scroll position and the toolbar's
        // up action are checked.
        val activity = Robolectric.buildActivity(ImageActivity::class.java, intent).setup().get()
        val rv = activity.findViewById<RecyclerView>(R.id.rv)
        assertEquals(3, rv.adapter!!.itemCount)
        rv.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY))
        rv.layout(0, 0, 480, 800)
        // Start position 2 is the last of the three items, so after layout it is the first one
        // visible.
        assertEquals(2, (rv.layoutManager as LinearLayoutManager).findFirstVisibleItemPosition())

        // The toolbar's first child is clicked as its navigation button, and this must finish the
        // activity.
        activity.findViewById<Toolbar>(R.id.toolbar).getChildAt(0).performClick()
        assertTrue(activity.isFinishing)
    }
}
