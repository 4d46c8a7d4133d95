/*
 * Drives BestChatActivity against stubs.AppBackend. Each test starts from the same state: two
 * users with families, a mutual match between them, and one message from the second user, with the
 * first user signed in on the device. Tests open the chat the way the app does and wait on the
 * main looper for loads. They then check results both on screen and through raw HTTP calls made as
 * the other user or through the stub's admin paths.
 */
package com.norrifen.app.android.lillydoonamesfinderapp.activities.bestchat

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.belretec.messenger.support.BabyBuddiesRoute
import com.belretec.messenger.support.MatchProfileFragment
import com.belretec.messenger.support.MessageCrypto
import com.norrifen.app.android.lillydoonamesfinderapp.R
import okhttp3.MultipartBody
import okhttp3.Request
import okhttp3.RequestBody
import com.google.gson.JsonObject
import org.json.JSONArray
import androidx.appcompat.app.AlertDialog
import org.robolectric.shadows.ShadowDialog
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.norrifen.app.android.lillydoonamesfinderapp.SignedInBackend

/** The chat between two matched families, opened through BaseNavigationActivity.openBestChat against stubs.AppBackend. */
@RunWith(RobolectricTestRunner::class)
class BestChatActivityTest {

    /**
     * A fresh stub server per test instance. stop() shuts it down and clears the app's singletons,
     * so no client carries over to the next test.
     */
    private val backend = SignedInBackend()

    /**
     * Makes a raw call to the stub as the user owning the token, sent as a Bearer value in
     * User-Auth. It POSTs only when a body is given, otherwise it GETs, and it returns the body
     * text.
     */
    private fun call(token: String, path: String, body: RequestBody? = null): String = backend.http.newCall(
        Request.Builder().url(backend.api.resolve(path)!!).header("User-Auth", "Bearer $token")
            .apply { if (body != null) post(body) }.build()
    ).execute().use { it.body!!.string() }

    /**
     * Builds a multipart form body, which the family endpoints are sent here.
     */
    private fun form(vararg parts: Pair<String, String>): RequestBody =
        MultipartBody.Builder().setType(MultipartBody.FORM).apply { parts.forEach { addFormDataPart(it.first, it.second) } }.build()

    /**
     * Login data of the two users (id, access_token, ...), filled in by matchTwoFamilies before
     * each test.
     */
    private lateinit var anna: JsonObject
    private lateinit var ben: JsonObject
    /**
     * The conversation id taken from the second reaction's answer. It is used to send messages,
     * read them and open the chat.
     */
    private var matchId = 0

    @Before
    fun matchTwoFamilies() {
        backend.addUser("firstname" to "Anna")
        backend.addUser("firstname" to "Ben", email = "ben@example.org")
        anna = backend.login("anna@example.org")
        ben = backend.login("ben@example.org")
        // Each family is tied to a user id, which is why the reactions below name a family by the
        // other user's id.
        backend.post("/_stub/families", """[{"user_id":${anna["id"].asInt},"name":"Familie Adler"},{"user_id":${ben["id"].asInt},"name":"Familie Berg"}]""")
        // Both users react with 1. The test reads match_details only from the second reaction's
        // answer, so the order matters.
        call(ben["access_token"].asString, "family/react", form("family_id" to anna["id"].asString, "reaction" to "1"))
        matchId = JSONObject(call(anna["access_token"].asString, "family/react", form("family_id" to ben["id"].asString, "reaction" to "1")))
            .getJSONObject("data").getJSONObject("match_details").getInt("match_id")
        // This is the single message every test finds when it opens the conversation.
        call(ben["access_token"].asString, "family/messages/send/$matchId", form("message" to "Hallo Familie Adler", "receiver_id" to anna["id"].asString))

        // Anna is signed in on the device.
        backend.signIn()
    }

    @After
    fun stop() = backend.shutdown()

    /**
     * Turns awaitMain's false into a failed test, so later asserts never run on a half-loaded
     * screen.
     */
    private fun awaitMain(done: () -> Boolean) = assertTrue(backend.awaitMain(done))

    /**
     * Home's openBestChat starts the chat for a result, and that recorded intent builds the real
     * BestChatActivity. This keeps the extras the same as the app's own.
     */
    private fun openChat(): BestChatActivity {
        val host = Robolectric.buildActivity(BabyBuddiesRoute.Home::class.java).setup().get()
        host.openBestChat(ben["id"].asInt, null, matchId, "Familie Berg", false)
        return Robolectric.buildActivity(BestChatActivity::class.java, shadowOf(host).nextStartedActivityForResult.intent).setup().get()
    }

    /**
     * Reads each laid-out row as a TextView. Only rows currently laid out count, which is enough
     * for these short conversations.
     */
    private fun texts(list: RecyclerView) = (0 until list.childCount).map { (list.getChildAt(it) as TextView).text.toString() }

    @Test
    fun theChatShowsTheConversationAndSendsToTheOtherFamily() {
        val chat = openChat()

        val list = chat.findViewById<RecyclerView>(R.id.bestChatMessages)
        assertEquals("Familie Berg", chat.findViewById<TextView>(R.id.bestChatName).text.toString())
        // The seeded message arrives asynchronously, so the test waits for the first row before
        // reading it.
        awaitMain { list.childCount == 1 }
        assertEquals(listOf("Hallo Familie Adler"), texts(list))

        chat.findViewById<EditText>(R.id.bestChatInput).setText("Hallo Familie Berg")
        chat.findViewById<Button>(R.id.bestChatSend).performClick()
        awaitMain { list.childCount == 2 }
        assertEquals(listOf("Hallo Familie Adler", "Hallo Familie Berg"), texts(list))
        // The user's own message shows at the row's end; the server holds it for the other family.
        assertEquals(android.view.Gravity.END, (list.getChildAt(1) as TextView).gravity and android.view.Gravity.END)
        // Read back as the other user, page 0. Index 0 is the seeded message and index 1 is the
        // one just sent.
        val held = JSONArray(call(ben["access_token"].asString, "family/messages/$matchId/0"))
        assertEquals("Hallo Familie Berg", held.getJSONObject(1).getString("message"))
    }

    @Test
    fun scrollingToTheTopPagesInTheOlderMessages() {
        // 25 messages: the conversation answers the newest 20, batch 1 the five before them.
        for (n in 2..25) {
            // Together with the seeded message this makes 25: the seeded one, then messages 2 to
            // 25 in that order.
            call(ben["access_token"].asString, "family/messages/send/$matchId", form("message" to "Nachricht $n", "receiver_id" to anna["id"].asString))
        }
        val chat = openChat()
        val list = chat.findViewById<RecyclerView>(R.id.bestChatMessages)
        // The first load holds 20 of the 25. Its oldest is message 6, because the seeded one and
        // messages 2 to 5 are older.
        awaitMain { chat.adapter.itemCount == 20 }
        assertEquals("Nachricht 6", chat.adapter.items.first().message)

        // Reaching the top fetches the older page. Its five messages go in front, so the list
        // starts with the seeded message.
        list.scrollToPosition(0)
        awaitMain { chat.adapter.itemCount == 25 }
        assertEquals(listOf("Hallo Familie Adler", "Nachricht 2", "Nachricht 3"), chat.adapter.items.take(3).map { it.message })
        // The view model's batch counter reads 2 once the older page is in.
        assertEquals(2, chat.messageVM.batchNumber)
    }

    @Test
    fun aMessagePushedWhileTheChatIsOpenShowsInIt() {
        val chat = openChat()
        val list = chat.findViewById<RecyclerView>(R.id.bestChatMessages)
        awaitMain { chat.adapter.itemCount == 1 }

        // The push carries the text encrypted with the conversation's key (sender, receiver, conversation).
        val from = ben["id"].asString
        val to = anna["id"].asString
        val text = MessageCrypto.encryptString("Sehen wir uns morgen?", MessageCrypto.buildHash(from + to, to, "$matchId", to + from))
        // The ids go in as numbers, not strings, alongside the sender's display name and the
        // encrypted text.
        val args = JSONObject().put("from_id", from.toDouble()).put("from_name", "Familie Berg").put("message", text)
            .put("conversation_id", matchId.toDouble()).toString()
        val content = Bundle().apply {
            putString("com.norrifen.app.android.lillydoonamesfinderapp.util.NOTIFICATION_TYPE", "FAMILY_NEW_MESSAGE")
            putString("com.norrifen.app.android.lillydoonamesfinderapp.util.NOTIFICATION_ARGS", args)
        }
        // The activity's receiver is called directly with the intent a push broadcast carries: the
        // type and args in a Bundle under NOTIFICATION_CONTENT.
        chat.notificationReceiver.onReceive(chat, Intent("com.norrifen.app.android.lillydoonamesfinderapp.util.NOTIFICATION_EVENT")
            .putExtra("com.norrifen.app.android.lillydoonamesfinderapp.util.NOTIFICATION_CONTENT", content))
        awaitMain { list.childCount == 2 }
        assertEquals(listOf("Hallo Familie Adler", "Sehen wir uns morgen?"), texts(list))
    }

    @Test
    fun aLongTapReportsTheMessageWithTheReasonGiven() {
        val chat = openChat()
        val list = chat.findViewById<RecyclerView>(R.id.bestChatMessages)
        awaitMain { list.childCount == 1 }

        // A long press on the message opens the report bottom sheet. The test waits for it to be
        // fully expanded before typing.
        list.getChildAt(0).performLongClick()
        awaitMain { chat.bottomReportSheetBehavior!!.state == BottomSheetBehavior.STATE_EXPANDED }
        chat.findViewById<EditText>(R.id.bestChatReportReason).setText("Werbung")
        chat.findViewById<Button>(R.id.bestChatReport).performClick()
        // The overlay turning GONE is taken as the end of the report call, so the stub's report
        // list is read only after that.
        awaitMain { chat.binding!!.overlay.visibility == View.GONE }

        val report = JSONArray(backend.get("/_stub/family-reports")).getJSONObject(0)
        assertEquals("Hallo Familie Adler", report.getString("message"))
        assertEquals("Werbung", report.getString("reason"))
        // The reporter is the signed-in user, not the author of the message.
        assertEquals(anna["id"].asString, report.getString("reporter"))
    }

    @Test
    fun deletingTheConversationClosesTheChatAndEmptiesIt() {
        val chat = openChat()
        awaitMain { chat.adapter.itemCount == 1 }

        // Tapping the name opens the chat's options, which hold the delete, profile and report
        // buttons.
        chat.findViewById<View>(R.id.bestChatName).performClick()
        chat.findViewById<Button>(R.id.bestChatDelete).performClick()
        // Nothing goes until the user confirms.
        val confirm = ShadowDialog.getLatestDialog() as AlertDialog
        // Before confirmation the other user still reads the one message.
        assertEquals(1, JSONArray(call(ben["access_token"].asString, "family/messages/$matchId/0")).length())
        confirm.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        awaitMain { chat.isFinishing }
        // After confirmation the chat finishes, and the conversation is empty for the other user
        // too.
        assertEquals(0, JSONArray(call(ben["access_token"].asString, "family/messages/$matchId/0")).length())
    }

    @Test
    fun theOptionsShowTheFamilysMatchProfile() {
        val chat = openChat()
        chat.findViewById<View>(R.id.bestChatName).performClick()
        chat.findViewById<Button>(R.id.bestChatProfile).performClick()

        // Builds the screen the profile button started, using its route name, and returns the
        // MatchProfileFragment it shows.
        val profile = BabyBuddiesRoute.openScreen<MatchProfileFragment>(shadowOf(chat).nextStartedActivity, "matchProfilePreview")
        awaitMain { profile.view?.findViewById<TextView>(R.id.nameText)?.text?.toString() == "Familie Berg" }
        // Its send button opens the chat on the same conversation.
        profile.requireView().findViewById<View>(R.id.sendMessage).performClick()
        val again = shadowOf(profile.requireActivity()).nextStartedActivityForResult.intent
        // The chat intent from the profile carries the same user id and match id the chat was
        // opened with.
        assertEquals(ben["id"].asInt, again.getIntExtra("id", -1))
        assertEquals(matchId, again.getIntExtra("matchId", -1))
    }
}
