package com.norrifen.app.android.lillydoonamesfinderapp.activities.bestchat

import android.content.Intent
import android.os.Bundle
import android.os.Looper
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import com.belretec.messenger.support.BaseNavigationActivity
import com.belretec.messenger.support.MatchProfileFragment
import com.norrifen.app.android.lillydoonamesfinderapp.activities.familygame.BBAdditionalActivity
import com.belretec.messenger.support.MessageCrypto
import com.belretec.messenger.support.PreferenceStore
import com.norrifen.app.android.lillydoonamesfinderapp.R
import okhttp3.Credentials
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONArray
import androidx.appcompat.app.AlertDialog
import org.robolectric.shadows.ShadowDialog
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.norrifen.app.android.lillydoonamesfinderapp.SignedInBackend
import stubs.AppBackend
import java.lang.ref.WeakReference
import java.util.concurrent.ConcurrentHashMap

/** The chat between two matched families, opened through BaseNavigationActivity.openBestChat against stubs.AppBackend. */
@RunWith(RobolectricTestRunner::class)
class BestChatActivityTest {

    class NavigationHost : BaseNavigationActivity() {
        override fun onCreate(savedInstanceState: Bundle?) {
            super.onCreate(savedInstanceState)
            fragmentContainer = FrameLayout(this).apply { id = View.generateViewId() }.also { setContentView(it) }
        }
    }

    private val http = OkHttpClient()
    private val backend = AppBackend()
    private val api = backend.start(0)
    private val root = api.removeSuffix("web/api/")

    private fun post(url: String, json: String) =
        http.newCall(Request.Builder().url(url).post(json.toRequestBody("application/json".toMediaType())).build()).execute().close()

    /** The login answer's data (the user, with its access token). */
    private fun login(email: String): JSONObject = http.newCall(
        Request.Builder().url(api + "user/login").header("Authorization", Credentials.basic(email, "secret1"))
            .post(ByteArray(0).toRequestBody()).build()
    ).execute().use { JSONObject(it.body!!.string()) }.getJSONObject("data")

    private fun call(token: String, path: String, body: RequestBody? = null): String = http.newCall(
        Request.Builder().url(api + path).header("User-Auth", "Bearer $token")
            .apply { if (body != null) post(body) }.build()
    ).execute().use { it.body!!.string() }

    private fun form(vararg parts: Pair<String, String>): RequestBody =
        MultipartBody.Builder().setType(MultipartBody.FORM).apply { parts.forEach { addFormDataPart(it.first, it.second) } }.build()

    private lateinit var anna: JSONObject
    private lateinit var ben: JSONObject
    private var matchId = 0

    @Before
    fun matchTwoFamilies() {
        post(root + "_stub/users", """{"email":"anna@example.org","password":"secret1","firstname":"Anna"}""")
        post(root + "_stub/users", """{"email":"ben@example.org","password":"secret1","firstname":"Ben"}""")
        anna = login("anna@example.org")
        ben = login("ben@example.org")
        post(root + "_stub/families", """[{"user_id":${anna.getInt("id")},"name":"Familie Adler"},{"user_id":${ben.getInt("id")},"name":"Familie Berg"}]""")
        call(ben.getString("access_token"), "family/react", form("family_id" to anna.getString("id"), "reaction" to "1"))
        matchId = JSONObject(call(anna.getString("access_token"), "family/react", form("family_id" to ben.getString("id"), "reaction" to "1")))
            .getJSONObject("data").getJSONObject("match_details").getInt("match_id")
        call(ben.getString("access_token"), "family/messages/send/$matchId", form("message" to "Hallo Familie Adler", "receiver_id" to anna.getString("id")))

        // Anna is signed in on the device.
        System.setProperty("norrifen.api.url", root.removeSuffix("/"))
        PreferenceStore.contextRef = WeakReference(ApplicationProvider.getApplicationContext())
        PreferenceStore.cache = ConcurrentHashMap()
        PreferenceStore.putPref(anna.getString("access_token"), "user_access_token")
        PreferenceStore.putPref(anna.toString(), "pref_user_profile")
        // The app's repositories are one a process: the graph makes them again on this server.
        SignedInBackend.clearSingletons()
    }

    @After
    fun stop() {
        System.clearProperty("norrifen.api.url")
        SignedInBackend.clearSingletons()
        backend.shutdown()
    }

    private fun awaitMain(done: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 15_000
        while (!done() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        assertEquals(true, done())
    }

    private fun openChat(): BestChatActivity {
        val host = Robolectric.buildActivity(NavigationHost::class.java).setup().get()
        host.openBestChat(ben.getInt("id"), null, matchId, "Familie Berg", false)
        return Robolectric.buildActivity(BestChatActivity::class.java, shadowOf(host).nextStartedActivityForResult.intent).setup().get()
    }

    private fun texts(list: RecyclerView) = (0 until list.childCount).map { (list.getChildAt(it) as TextView).text.toString() }

    @Test
    fun theChatShowsTheConversationAndSendsToTheOtherFamily() {
        val chat = openChat()

        val list = chat.findViewById<RecyclerView>(R.id.bestChatMessages)
        assertEquals("Familie Berg", chat.findViewById<TextView>(R.id.bestChatName).text.toString())
        awaitMain { list.childCount == 1 }
        assertEquals(listOf("Hallo Familie Adler"), texts(list))

        chat.findViewById<EditText>(R.id.bestChatInput).setText("Hallo Familie Berg")
        chat.findViewById<Button>(R.id.bestChatSend).performClick()
        awaitMain { list.childCount == 2 }
        assertEquals(listOf("Hallo Familie Adler", "Hallo Familie Berg"), texts(list))
        // The user's own message shows at the row's end; the server holds it for the other family.
        assertEquals(android.view.Gravity.END, (list.getChildAt(1) as TextView).gravity and android.view.Gravity.END)
        val held = JSONArray(call(ben.getString("access_token"), "family/messages/$matchId/0"))
        assertEquals("Hallo Familie Berg", held.getJSONObject(1).getString("message"))
    }

    @Test
    fun scrollingToTheTopPagesInTheOlderMessages() {
        // 25 messages: the conversation answers the newest 20, batch 1 the five before them.
        for (n in 2..25) {
            call(ben.getString("access_token"), "family/messages/send/$matchId", form("message" to "Nachricht $n", "receiver_id" to anna.getString("id")))
        }
        val chat = openChat()
        val list = chat.findViewById<RecyclerView>(R.id.bestChatMessages)
        awaitMain { chat.adapter.itemCount == 20 }
        assertEquals("Nachricht 6", chat.adapter.items.first().message)

        list.scrollToPosition(0)
        awaitMain { chat.adapter.itemCount == 25 }
        assertEquals(listOf("Hallo Familie Adler", "Nachricht 2", "Nachricht 3"), chat.adapter.items.take(3).map { it.message })
        assertEquals(2, chat.messageVM.batchNumber)
    }

    @Test
    fun aMessagePushedWhileTheChatIsOpenShowsInIt() {
        val chat = openChat()
        val list = chat.findViewById<RecyclerView>(R.id.bestChatMessages)
        awaitMain { chat.adapter.itemCount == 1 }

        // The push carries the text encrypted with the conversation's key (sender, receiver, conversation).
        val from = ben.getString("id")
        val to = anna.getString("id")
        val text = MessageCrypto.encryptString("Sehen wir uns morgen?", MessageCrypto.buildHash(from + to, to, "$matchId", to + from))
        val args = JSONObject().put("from_id", from.toDouble()).put("from_name", "Familie Berg").put("message", text)
            .put("conversation_id", matchId.toDouble()).toString()
        val content = Bundle().apply {
            putString("com.norrifen.app.android.lillydoonamesfinderapp.util.NOTIFICATION_TYPE", "FAMILY_NEW_MESSAGE")
            putString("com.norrifen.app.android.lillydoonamesfinderapp.util.NOTIFICATION_ARGS", args)
        }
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

        list.getChildAt(0).performLongClick()
        awaitMain { chat.bottomReportSheetBehavior!!.state == BottomSheetBehavior.STATE_EXPANDED }
        chat.findViewById<EditText>(R.id.bestChatReportReason).setText("Werbung")
        chat.findViewById<Button>(R.id.bestChatReport).performClick()
        awaitMain { chat.binding!!.overlay.visibility == View.GONE }

        val report = JSONArray(http.newCall(Request.Builder().url(root + "_stub/family-reports").build()).execute().use { it.body!!.string() })
            .getJSONObject(0)
        assertEquals("Hallo Familie Adler", report.getString("message"))
        assertEquals("Werbung", report.getString("reason"))
        assertEquals(anna.getString("id"), report.getString("reporter"))
    }

    @Test
    fun deletingTheConversationClosesTheChatAndEmptiesIt() {
        val chat = openChat()
        awaitMain { chat.adapter.itemCount == 1 }

        chat.findViewById<View>(R.id.bestChatName).performClick()
        chat.findViewById<Button>(R.id.bestChatDelete).performClick()
        // Nothing goes until the user confirms.
        val confirm = ShadowDialog.getLatestDialog() as AlertDialog
        assertEquals(1, JSONArray(call(ben.getString("access_token"), "family/messages/$matchId/0")).length())
        confirm.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        awaitMain { chat.isFinishing }
        assertEquals(0, JSONArray(call(ben.getString("access_token"), "family/messages/$matchId/0")).length())
    }

    @Test
    fun theOptionsShowTheFamilysMatchProfile() {
        val chat = openChat()
        chat.findViewById<View>(R.id.bestChatName).performClick()
        chat.findViewById<Button>(R.id.bestChatProfile).performClick()

        val intent = shadowOf(chat).nextStartedActivity
        assertEquals(BBAdditionalActivity::class.java.name, intent.component!!.className)
        val host = Robolectric.buildActivity(BBAdditionalActivity::class.java, intent).setup().get()
        val profile = host.supportFragmentManager.findFragmentByTag("matchProfilePreview") as MatchProfileFragment
        awaitMain { profile.view?.findViewById<TextView>(R.id.nameText)?.text?.toString() == "Familie Berg" }
    }
}
