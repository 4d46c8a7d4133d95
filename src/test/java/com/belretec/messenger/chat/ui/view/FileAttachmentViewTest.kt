/*
 * Walks the chat UI in DixaMessengerHomeActivity under Robolectric: the front page's conversation
 * list, a tap into one conversation, the attach button's content picker and the file-attachment
 * rows in the message list. ChatRoute.openHome runs a setup block that creates the conversation,
 * and idleUntil polls until the RecyclerViews hold the expected rows. The picker's answer is faked
 * with receiveResult, the uploaded bytes are fetched back over chat.okHttp, and agent files are
 * pushed through the server's admin endpoint. tearDown destroys the screen first, then closes the
 * chat and waits for SignedInBackend's background work to go idle.
 */
package com.belretec.messenger.chat.ui.view

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.belretec.messenger.DixaMessenger
import com.belretec.messenger.ofs.MessageModel
import com.belretec.messenger.support.ChatClients
import com.belretec.messenger.support.ChatRoute
import com.belretec.messenger.support.idleUntil
import com.belretec.messenger.ui.home.DixaMessengerHomeActivity
import com.norrifen.app.android.lillydoonamesfinderapp.R
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import stubs.ChatServer
import java.io.File

/**
 * A file picked in a conversation (support screen -> the chat's front page -> a conversation's row ->
 * the attach button) is uploaded to the stand-in, sent as a message and shows as an attachment row
 * with its name and size; a tap on the row opens the file the stand-in keeps. An agent's file shows too.
 */
@RunWith(RobolectricTestRunner::class)
class FileAttachmentViewTest {

    private val chat = ChatClients(ChatServer())
    /**
     * Held so that tearDown can pause, stop and destroy the activity; it stays null if a test
     * fails before the screen opens.
     */
    private var screen: org.robolectric.android.controller.ActivityController<DixaMessengerHomeActivity>? = null

    @Before
    fun setUp() = chat.initMessenger("mt-file")

    @After
    fun tearDown() {
        // The screen goes (its view model's socket watch with it) before the chat and its stand-in stop.
        screen?.pause()?.stop()?.destroy()
        chat.close()
        // Waits until background work is idle so that none of it runs on after the test.
        com.norrifen.app.android.lillydoonamesfinderapp.SignedInBackend.awaitBackgroundIdle()
    }

    @Test
    fun aPickedFileIsUploadedAndShowsAsAnAttachmentRow() = runBlocking {
        val repository = DixaMessenger.component.chatRepository
        var id = ""
        // The block creates the conversation before the screen is returned; id is captured so the
        // sent message can be read from the repository later.
        val activity = ChatRoute.openHome(connect = false) { id = repository.startConversation("Here is my receipt") }
            .also { screen = it }.get()
        val conversations = activity.findViewById<RecyclerView>(R.id.recyclerViewBoardItem)
        idleUntil { conversations.childCount >= 1 }
        // Taps the first conversation row, then idles the main looper so the conversation screen
        // comes up.
        conversations.getChildAt(0).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val messages = activity.findViewById<RecyclerView>(R.id.messagesRecyclerView)
        // The opening message is row 0, so the attachment is expected at row 1.
        idleUntil { messages.childCount >= 1 }

        activity.findViewById<android.view.View>(R.id.attachButton).performClick()
        // The attach button has to start an activity for a result; its ACTION_GET_CONTENT action
        // is checked below.
        idleUntil { shadowOf(activity).peekNextStartedActivityForResult() != null }
        val picker = shadowOf(activity).nextStartedActivityForResult
        assertEquals(Intent.ACTION_GET_CONTENT, picker.intent.action)
        // 2048 bytes show as 2.0 KB (2048 / 1024), with one decimal.
        val file = File.createTempFile("receipt", ".pdf").apply { writeBytes(ByteArray(2048) { it.toByte() }); deleteOnExit() }
        // Hands back the picked file's Uri as if the picker had returned RESULT_OK.
        shadowOf(activity).receiveResult(picker.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(file)))

        idleUntil { messages.childCount >= 2 }
        val row = messages.getChildAt(1).findViewById<FileAttachmentView>(R.id.fileAttachmentView)
        assertEquals(file.name, row.findViewById<TextView>(R.id.textViewFileName).text.toString())
        // String.format uses the default locale, so the expected decimal separator follows the
        // locale the test runs in.
        assertEquals(String.format("%.1f KB", 2.0), row.findViewById<TextView>(R.id.textViewSubtitle).text.toString())

        // The stand-in keeps the message and the uploaded file, which a tap on the row opens.
        val sent = repository.messages(id).last() as MessageModel.Message.Attachment
        assertEquals(file.name to 2048L, sent.name to sent.size)
        val kept = chat.okHttp.newCall(okhttp3.Request.Builder().url(sent.url).build()).execute().use { it.body!!.bytes() }
        assertEquals(file.readBytes().toList(), kept.toList())
        // The tap has to start an ACTION_VIEW activity whose data is the kept file's URL.
        row.findViewById<android.view.View>(R.id.viewButtonContainer).performClick()
        idleUntil { shadowOf(activity).peekNextStartedActivity()?.action == Intent.ACTION_VIEW }
        assertEquals(Uri.parse(sent.url), shadowOf(activity).nextStartedActivity.data)

        // An agent's file arrives over the socket and shows as the received-file row, its PDF size in MB.
        chat.admin(
            "_stub/agent-message",
            """{"conversation_id":"$id","agent":{"id":"a-1","name":"Mia"},""" +
                """"file":{"url":"${sent.url}","name":"label.pdf","content_type":"application/pdf","size":1572864,"checksum":"c-1"}}""",
        )
        // The agent's file becomes row 2, after the opening text and the user's attachment.
        idleUntil { messages.childCount >= 3 }
        val received = messages.getChildAt(2).findViewById<FileAttachmentView>(R.id.fileAttachmentView)
        assertEquals("label.pdf", received.findViewById<TextView>(R.id.textViewFileName).text.toString())
        // 1572864 bytes show as 1.5 MB (1572864 / 1048576), with two decimals, unlike the KB row's
        // one.
        assertEquals(String.format("%.2f MB", 1.5), received.findViewById<TextView>(R.id.textViewSubtitle).text.toString())
    }

    @Test
    fun aTapOnAFileThatNoAppOpensLeavesTheConversationOpen() = runBlocking {
        // The agent file, with a content type no app handles, is posted before the screen is
        // returned, so the conversation already holds two rows when it opens.
        val activity = ChatRoute.openHome(connect = false) {
            val id = DixaMessenger.component.chatRepository.startConversation("Where is my label?")
            chat.admin(
                "_stub/agent-message",
                """{"conversation_id":"$id","agent":{"id":"a-1","name":"Mia"},""" +
                    """"file":{"url":"https://files.example/label.xyz","name":"label.xyz","content_type":"application/x-xyz","size":10,"checksum":"c-2"}}""",
            )
        }.also { screen = it }.get()
        val conversations = activity.findViewById<RecyclerView>(R.id.recyclerViewBoardItem)
        idleUntil { conversations.childCount >= 1 }
        conversations.getChildAt(0).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val messages = activity.findViewById<RecyclerView>(R.id.messagesRecyclerView)
        idleUntil { messages.childCount >= 2 }

        // No app takes the file; a crash on the main thread reaches its handler (the app would end).
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true)
        val crashes = mutableListOf<Throwable>()
        val main = Thread.currentThread()
        val handler = main.uncaughtExceptionHandler
        // Any exception thrown on the main thread is collected instead of ending the run; the
        // original handler is put back in finally.
        main.uncaughtExceptionHandler = Thread.UncaughtExceptionHandler { _, e -> crashes += e }
        try {
            messages.getChildAt(1).findViewById<android.view.View>(R.id.viewButtonContainer).performClick()
            shadowOf(Looper.getMainLooper()).idle()
        } finally {
            main.uncaughtExceptionHandler = handler
        }
        // No crash, no started activity and a screen that is not finishing together show that the
        // tap was handled in place.
        assertEquals(emptyList<Throwable>(), crashes)
        assertNull(shadowOf(activity).peekNextStartedActivity())
        assertFalse(activity.isFinishing)
    }
}
