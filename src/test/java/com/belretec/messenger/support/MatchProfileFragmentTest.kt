package com.belretec.messenger.support

import android.app.AlertDialog
import android.os.Bundle
import android.os.Looper
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import com.norrifen.app.android.lillydoonamesfinderapp.R
import okhttp3.Credentials
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONArray
import org.json.JSONObject
import org.robolectric.shadows.ShadowDialog
import androidx.test.core.app.ApplicationProvider
import com.norrifen.app.android.lillydoonamesfinderapp.SignedInBackend
import java.lang.ref.WeakReference
import java.util.concurrent.ConcurrentHashMap
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import stubs.AppBackend

/** The match profile opened through BaseNavigationActivity, against stubs.AppBackend's baby buddies. */
@RunWith(RobolectricTestRunner::class)
class MatchProfileFragmentTest {

    class NavigationHost : BaseNavigationActivity() {
        override fun onCreate(savedInstanceState: Bundle?) {
            super.onCreate(savedInstanceState)
            fragmentContainer = FrameLayout(this).apply { id = View.generateViewId() }.also { setContentView(it) }
        }
    }

    companion object {
        // One server for the class: the app's clients keep the address they were first built with.
        private val http = OkHttpClient()
        private val backend = AppBackend()
        private val api = backend.start(0)
        private val root = api.removeSuffix("web/api/")

        init {
            post(root + "_stub/users", """{"email":"anna@example.org","password":"secret1","firstname":"Anna"}""")
            post(root + "_stub/families", """[{"user_id":501,"name":"Familie Berg"},{"user_id":502,"name":"Familie Kern"},{"user_id":503,"name":"Familie Roth"}]""")
        }

        /** A fresh token for the user, as the app keeps it after login. */
        private fun login(): String = http.newCall(
            Request.Builder().url(api + "user/login").header("Authorization", Credentials.basic("anna@example.org", "secret1"))
                .post(ByteArray(0).toRequestBody()).build()
        ).execute().use { JSONObject(it.body!!.string()) }.getJSONObject("data").getString("access_token")

        private fun post(url: String, json: String) =
            http.newCall(Request.Builder().url(url).post(json.toRequestBody("application/json".toMediaType())).build()).execute().close()
    }

    @Before
    fun signIn() {
        System.setProperty("norrifen.api.url", root.removeSuffix("/"))
        PreferenceStore.contextRef = WeakReference(ApplicationProvider.getApplicationContext())
        PreferenceStore.cache = ConcurrentHashMap()
        PreferenceStore.putPref(login(), "user_access_token")
        // The app's repositories are one a process: the graph makes them again on this server.
        SignedInBackend.clearSingletons()
    }

    @After
    fun stop() {
        System.clearProperty("norrifen.api.url")
    }

    private fun open(userId: Int): MatchProfileFragment {
        val activity = Robolectric.buildActivity(NavigationHost::class.java).setup().get()
        activity.showMatchProfilePreview(userId, false, null, false)
        shadowOf(Looper.getMainLooper()).idle()
        return activity.supportFragmentManager.findFragmentByTag("matchProfilePreview") as MatchProfileFragment
    }

    private fun awaitMain(done: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 15_000
        while (!done() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        assertEquals(true, done())
    }

    @Test
    fun openingShowsTheFamilysNameFromTheServer() {
        val fragment = open(501)
        val name = fragment.requireView().findViewById<TextView>(R.id.nameText)
        awaitMain { name.text.toString() == "Familie Berg" }
        assertEquals("Familie Berg", fragment.getProfileViewModel().profileName)
    }

    @Test
    fun confirmedBlockShowsTheInfoBoxAndTheUnblockButton() {
        val fragment = open(502)
        val view = fragment.requireView()
        awaitMain { fragment.profileName == "Familie Kern" }
        view.findViewById<View>(R.id.matchBlock).performClick()
        (ShadowAlertDialog.getLatestDialog() as AlertDialog).getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        awaitMain { view.findViewById<View>(R.id.infoBox).visibility == View.VISIBLE }
        assertEquals("Unblock", view.findViewById<TextView>(R.id.matchBlock).text.toString())
        assertEquals(View.GONE, view.findViewById<View>(R.id.sendMessage).visibility)
    }

    @Test
    fun aConfirmedSuperLikeOnAFamilyWithoutAMatchMakesOne() {
        val fragment = open(503)
        awaitMain { fragment.profileName == "Familie Roth" }
        // No match yet: the toolbar's right icon offers the super like.
        fragment.binding.toolbar.findViewById<View>(R.id.rightButton).performClick()
        val offer = ShadowDialog.getLatestDialog() as androidx.appcompat.app.AlertDialog
        offer.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        val token = PreferenceStore.getPref("", "user_access_token")
        val matches = {
            JSONArray(http.newCall(Request.Builder().url(api + "family/matches").header("Authorization", "Bearer " + token).build())
                .execute().use { it.body!!.string() })
        }
        awaitMain { matches().length() == 1 }
        assertEquals(503, matches().getJSONObject(0).getInt("user_id"))
    }
}
