/*
 * Drives the chat screens under Robolectric against ChatServer: the chat list's search and delete,
 * the contacts picker and its permission, a new group, a cancelled camera, group info as owner and
 * as member, and contact info. setUp points the app at ChatServer through a system property,
 * resets it, creates three users with Me as the current user, and registers a contacts provider
 * serving three phone contacts. Screens are opened with buildActivity, next follows the last
 * started intent into the next screen, waitFor polls while idling the main looper, and rows lays
 * lists out at a fixed size so their children exist. Each test then checks both the screen and
 * ChatServer's channel state.
 */
package com.alvetor.chat

import android.Manifest
import android.app.Activity
import android.app.AlertDialog
import android.content.ContentProvider
import android.content.ContentValues
import android.content.Intent
import android.database.MatrixCursor
import android.net.Uri
import android.os.Looper
import android.provider.ContactsContract
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.widget.SearchView
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import com.alvetor.arsenal.R
import com.alvetor.arsenal.activities.MainActivity
import com.alvetor.arsenal.answerPermissions
import com.alvetor.chat.view.activity.ContactInfoActivity
import com.alvetor.chat.view.activity.group.GroupInfoActivity
import com.alvetor.chat.view.activity.group.GroupNewActivity
import com.alvetor.chat.view.activity.group.GroupRenameActivity
import com.alvetor.chat.view.activity.messages.MessagesListActivity
import com.esafirm.imagepicker.features.ImagePicker
import com.esafirm.imagepicker.model.Image
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowDialog
import java.io.File

/** Chat list, contact picker, new group, group info and contact info, against [ChatServer]. */
@RunWith(RobolectricTestRunner::class)
class ChatTest {

    /** The phone's contacts, as the contacts provider serves them. */
    class Contacts : ContentProvider() {
        /**
         * Returning true reports the provider as loaded, so queries reach it.
         */
        override fun onCreate() = true
        /**
         * Ignores selection and order and returns the same three contacts; each row's name and
         * number fill whichever two columns the caller asked for first, in that order.
         */
        override fun query(uri: Uri, columns: Array<String>?, s: String?, a: Array<String>?, o: String?) =
            MatrixCursor(columns).apply { addRow(arrayOf("Ann", "0711")); addRow(arrayOf("Bob", "0722")); addRow(arrayOf("Cy", "0733")) }
        override fun getType(uri: Uri): String? = null
        override fun insert(uri: Uri, values: ContentValues?): Uri? = null
        override fun delete(uri: Uri, s: String?, a: Array<String>?) = 0
        override fun update(uri: Uri, v: ContentValues?, s: String?, a: Array<String>?) = 0
    }

    private lateinit var me: ChatServer.User
    private lateinit var ann: ChatServer.User
    private lateinit var bob: ChatServer.User

    @Before
    fun setUp() {
        // Set before any activity is built so the app sends its chat calls to ChatServer.
        System.setProperty("alvetor.url.chat", ChatServer.url)
        ChatServer.reset()
        me = ChatServer.user("Me", "0700")
        ann = ChatServer.user("Ann", "0711")
        bob = ChatServer.user("Bob", "0722")
        // Marks Me as the server's current user, the viewpoint every assertion below takes.
        ChatServer.me = me.id
        // Registering under the contacts authority routes the app's ContactsContract queries to
        // Contacts.
        Robolectric.setupContentProvider(Contacts::class.java, ContactsContract.AUTHORITY)
    }

    private fun grant(vararg permissions: String) =
        shadowOf(ApplicationProvider.getApplicationContext<android.app.Application>()).grantPermissions(*permissions)

    /**
     * Checks the condition first, then fails with "timed out" once 10 seconds have passed, else
     * sleeps and idles the main looper so network callbacks can post their updates.
     */
    private fun waitFor(condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!condition()) {
            assertTrue("timed out", System.currentTimeMillis() < end)
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idle()
        }
    }

    private fun rows(activity: Activity, id: Int): List<View> {
        val list = activity.findViewById<RecyclerView>(id)
        // A RecyclerView creates no child rows until it is measured and laid out, so the list is
        // forced to 480 by 1600 pixels each time.
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1600, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 480, 1600)
        return (0 until list.childCount).map { list.getChildAt(it) }
    }

    private fun names(activity: Activity, id: Int) = rows(activity, id).map { it.findViewById<TextView>(R.id.tvName).text.toString() }

    /** The chat list on the main screen, whose question for the location is refused. */
    private fun chatList(): Activity =
        Robolectric.buildActivity(MainActivity::class.java, Intent(ApplicationProvider.getApplicationContext(), MainActivity::class.java)
            .setAction("open_chat_fragment")).setup().get().also { answerPermissions(it, granted = false) }

    /**
     * Takes the next started intent off the queue, checks its target class and builds that
     * activity from the same intent, extras included.
     */
    private fun <T : Activity> next(from: Activity, type: Class<T>): T {
        val intent = shadowOf(from).nextStartedActivity
        assertEquals(type.name, intent.component!!.className)
        return Robolectric.buildActivity(type, intent).setup().get()
    }

    /** Answers the picker the activity started with a picture the user picked. */
    private fun pick(activity: Activity) {
        // The picker was started for result; the started-activity queue also holds it, so it is
        // popped from there too and later next or peek calls don't see it.
        val pick = shadowOf(activity).nextStartedActivityForResult
        shadowOf(activity).nextStartedActivity
        val file = File.createTempFile("pick", ".png").apply { writeBytes(byteArrayOf(1, 2, 3)) }
        // Hands the result back with one temporary file as the picked image.
        shadowOf(activity).receiveResult(pick.intent, Activity.RESULT_OK,
            Intent().putParcelableArrayListExtra(ImagePicker.EXTRA_SELECTED_IMAGES, arrayListOf(Image(1, file.name, file.path))))
    }

    private fun confirm() {
        // Presses the positive button of the latest alert dialog and idles so its action runs.
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun chatListSearchesAndDeletesTheChosenChats() {
        // Three chats exist: two one-to-one and a group named "Match day".
        ChatServer.channel("one-to-one", "", me, ann)
        ChatServer.channel("one-to-one", "", bob, me)
        val group = ChatServer.channel("one-to-many", "Match day", ann, me, bob)
        val activity = chatList()
        waitFor { names(activity, R.id.fChatList_RvListChats).size == 3 }

        // Only Bob's chat contains "b", so the search narrows the list to him.
        activity.findViewById<SearchView>(R.id.etSearch).setQuery("b", false)
        waitFor { names(activity, R.id.fChatList_RvListChats) == listOf("Bob") }
        activity.findViewById<SearchView>(R.id.etSearch).setQuery("", false)

        // In edit mode each row click selects a chat; the two rows not named Bob are chosen.
        activity.findViewById<View>(R.id.fChatList_btEdit).performClick()
        waitFor { names(activity, R.id.fChatList_RvListChats).size == 3 }
        rows(activity, R.id.fChatList_RvListChats).filter { it.findViewById<TextView>(R.id.tvName).text != "Bob" }.forEach { it.performClick() }
        activity.findViewById<View>(R.id.btDeleteDialogs).performClick()
        confirm()

        assertEquals(listOf("Bob"), names(activity, R.id.fChatList_RvListChats))
        // Deleting the group makes Me leave it, while deleting the one-to-one chat only hides it
        // for Me.
        waitFor { me.id in group.left && ChatServer.channels.count { me.id in it.hidden } == 1 }
        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.fChatList_btEdit).visibility)

        // The deleted one-to-one chat stays out of the next list until a new message arrives; the left group stays.
        val reopened = chatList()
        // The group Me left is still listed; only the hidden one-to-one chat stays out.
        waitFor { names(reopened, R.id.fChatList_RvListChats).toSet() == setOf("Bob", "Match day") }
        // A new message in the hidden chat brings it back into the next list.
        ChatServer.message(ChatServer.channels.single { me.id in it.hidden }, ann, "Back again")
        val again = chatList()
        waitFor { names(again, R.id.fChatList_RvListChats).toSet() == setOf("Ann", "Bob", "Match day") }
    }

    @Test
    fun contactPickerNeedsTheContactsPermissionThenStartsAOneToOneChat() {
        val activity = chatList()
        activity.findViewById<View>(R.id.btAdd).performClick()
        // answerPermissions returns the permissions that were asked for; refusing contacts access
        // leads to the explaining dialog.
        assertEquals(listOf(Manifest.permission.READ_CONTACTS), answerPermissions(activity, granted = false))
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(activity.getString(R.string.contactsNeeded), shadowOf(ShadowAlertDialog.getLatestAlertDialog()).message)

        activity.findViewById<View>(R.id.btAdd).performClick()
        answerPermissions(activity, granted = true)
        // Once granted, the picker lists the provider's three contacts.
        waitFor { activity.findViewById<RecyclerView>(R.id.rv)?.adapter?.itemCount == 3 }
        rows(activity, R.id.rv).first { it.findViewById<TextView>(R.id.tvName).text == "Ann" }.performClick()
        waitFor { shadowOf(activity).peekNextStartedActivity() != null }

        val chat = next(activity, MessagesListActivity::class.java)
        val channel = ChatServer.channels.single()
        // Picking Ann creates a one-to-one channel holding just Me and Ann.
        assertEquals(setOf(me.id, ann.id), channel.members)
        assertEquals("Ann", chat.findViewById<TextView>(R.id.tvTitle).text.toString())
    }

    @Test
    fun newGroupFromChosenContactsWithSubjectAndPicture() {
        // Granted up front, so the picker opens its list without asking.
        grant(Manifest.permission.READ_CONTACTS)
        val list = chatList()
        list.findViewById<View>(R.id.btnNewGroup).performClick()
        waitFor { list.findViewById<RecyclerView>(R.id.rv)?.adapter?.itemCount == 3 }
        // Ann and Bob are chosen; Cy is left out.
        rows(list, R.id.rv).filter { it.findViewById<TextView>(R.id.tvName).text != "Cy" }.forEach { it.performClick() }
        list.findViewById<View>(R.id.btNext).performClick()

        val activity = next(list, GroupNewActivity::class.java)
        activity.findViewById<View>(R.id.ivAvatar).performClick()
        pick(activity)
        activity.findViewById<EditText>(R.id.etSubject).setText("Away day")
        // Once a subject is set, the create button's text turns white.
        assertEquals(activity.getColor(R.color.white), activity.findViewById<TextView>(R.id.btCreate).currentTextColor)
        activity.findViewById<View>(R.id.btCreate).performClick()
        waitFor { shadowOf(activity).peekNextStartedActivity() != null }

        next(activity, MessagesListActivity::class.java)
        val group = ChatServer.channels.single()
        assertEquals("Away day", group.name)
        assertEquals(setOf(me.id, ann.id, bob.id), group.members)
        // The picked picture is uploaded as the group's image.
        assertTrue(group.image != null)
    }

    @Test
    fun cameraLeftWithoutAPhotoOpensNoPreview() {
        grant(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE)
        val activity = chatList()
        activity.findViewById<View>(R.id.ivCamera).performClick()
        val camera = shadowOf(activity).nextStartedActivityForResult
        // Cancelling the camera delivers no photo, so no preview dialog may be showing afterwards.
        shadowOf(activity).receiveResult(camera.intent, Activity.RESULT_CANCELED, null)
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(ShadowDialog.getLatestDialog()?.isShowing != true)
    }

    /**
     * Opens the channel's messages screen by id, waits for its title to load, then follows the
     * info button to contact info for one-to-one chats or to group info otherwise.
     */
    private fun info(channel: ChatServer.Channel): Activity {
        val chat = Robolectric.buildActivity(MessagesListActivity::class.java, Intent(ApplicationProvider.getApplicationContext(),
            MessagesListActivity::class.java).putExtra("channel_id", channel.id)).setup().get()
        waitFor { chat.findViewById<TextView>(R.id.tvTitle).text.isNotEmpty() }
        chat.findViewById<View>(R.id.btInfo).performClick()
        return next(chat, if (channel.type == "one-to-one") ContactInfoActivity::class.java else GroupInfoActivity::class.java)
    }

    @Test
    fun groupInfoOwnerRenamesChangesThePictureAndExits() {
        val group = ChatServer.channel("one-to-many", "Match day", me, ann, bob)
        val activity = info(group)
        waitFor { activity.findViewById<TextView>(R.id.tvCount).text == "3 Participants" }
        // Sorted because this test does not fix the participant order.
        assertEquals(listOf("Me", "Ann", "Bob").sorted(), names(activity, R.id.rv).sorted())

        activity.findViewById<View>(R.id.icChatNameEdit).performClick()
        // The rename screen is started for result and popped from both queues, then built by hand;
        // its result is fed back once it finishes.
        val rename = shadowOf(activity).nextStartedActivityForResult
        shadowOf(activity).nextStartedActivity
        val renamer = Robolectric.buildActivity(GroupRenameActivity::class.java, rename.intent).setup().get()
        renamer.findViewById<EditText>(R.id.etName).setText("Cup run")
        renamer.findViewById<View>(R.id.btSave).performClick()
        waitFor { renamer.isFinishing }
        shadowOf(activity).receiveResult(rename.intent, Activity.RESULT_OK, shadowOf(renamer).resultIntent)
        assertEquals("Cup run", activity.findViewById<TextView>(R.id.tvGroupTitle).text.toString())
        // The new name reaches both the screen and the server's channel.
        assertEquals("Cup run", group.name)

        // Adding participants goes through the main screen's contact picker, which offers only non-members.
        val cy = ChatServer.user("Cy", "0733")
        grant(Manifest.permission.READ_CONTACTS)
        activity.findViewById<View>(R.id.layAdd).performClick()
        val picker = next(activity, MainActivity::class.java)
        // The picker is the main screen, so its location question is refused as in chatList.
        answerPermissions(picker, granted = false)
        waitFor { picker.findViewById<RecyclerView>(R.id.rv)?.adapter?.itemCount == 1 }
        rows(picker, R.id.rv).single().performClick()
        picker.findViewById<View>(R.id.btNext).performClick()
        waitFor { shadowOf(picker).peekNextStartedActivity() != null }
        assertEquals(GroupInfoActivity::class.java.name, shadowOf(picker).nextStartedActivity.component!!.className)
        // Choosing Cy adds him to the group before the picker returns to group info.
        assertEquals(setOf(me.id, ann.id, bob.id, cy.id), group.members)

        activity.findViewById<View>(R.id.ivSelectImage).performClick()
        // Choosing the library option starts the image picker, which pick then answers.
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.layLibrary).performClick()
        pick(activity)
        waitFor { group.image != null }

        activity.findViewById<View>(R.id.btExitChat).performClick()
        waitFor { shadowOf(activity).peekNextStartedActivity() != null }
        // Exiting sends the user back to the chat list through its open action and leaves the
        // group on the server.
        assertEquals("open_chat_fragment", shadowOf(activity).nextStartedActivity.action)
        assertTrue(me.id in group.left)
    }

    @Test
    fun groupInfoMemberGetsNoAdminControls() {
        // With Ann listed first and Me second, Me sees the group as a plain member.
        val activity = info(ChatServer.channel("one-to-many", "Match day", ann, me))
        waitFor { activity.findViewById<TextView>(R.id.tvCount).text == "2 Participants" }
        assertEquals(View.GONE, activity.findViewById<View>(R.id.icChatNameEdit).visibility)
        assertEquals(View.GONE, activity.findViewById<View>(R.id.layAdd).visibility)
    }

    @Test
    fun contactInfoClearsAfterConfirmationAndDeletesTheChat() {
        val chat = ChatServer.channel("one-to-one", "", ann, me)
        ChatServer.message(chat, ann, "See you at the ground")
        val activity = info(chat)
        waitFor { activity.findViewById<TextView>(R.id.tvGroupTitle).text == "Ann" }
        // For a one-to-one chat the exit button reads "Delete Chat".
        assertEquals("Delete Chat", activity.findViewById<TextView>(R.id.btExitChat).text.toString())

        activity.findViewById<View>(R.id.btClearChat).performClick()
        confirm()
        waitFor { shadowOf(activity).peekNextStartedActivity() != null }
        assertEquals(MessagesListActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
        // Clearing records, for Me only, the id of the last message as the point up to which the
        // chat is cleared.
        assertEquals(chat.messages.last().id, chat.clearedUpTo[me.id])

        activity.findViewById<View>(R.id.btExitChat).performClick()
        assertEquals("open_chat_fragment", shadowOf(activity).nextStartedActivity.action)
        // Deleting the chat hides it for Me on the server.
        waitFor { me.id in chat.hidden }
    }
}
