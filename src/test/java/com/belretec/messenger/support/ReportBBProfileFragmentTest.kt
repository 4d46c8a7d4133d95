package com.belretec.messenger.support

import android.os.Bundle
import android.os.Looper
import android.view.View
import android.widget.FrameLayout
import android.widget.RadioButton
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.ViewModelProvider
import androidx.test.core.app.ApplicationProvider
import com.norrifen.app.android.lillydoonamesfinderapp.R
import com.norrifen.app.android.lillydoonamesfinderapp.SignedInBackend
import okhttp3.Credentials
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONArray
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stubs.AppBackend
import java.lang.ref.WeakReference
import java.util.concurrent.ConcurrentHashMap

/** The report dialog, opened from the match profile's expanded card, against stubs.AppBackend's baby buddies. */
@RunWith(RobolectricTestRunner::class)
class ReportBBProfileFragmentTest {

    class NavigationHost : BaseNavigationActivity() {
        override fun onCreate(savedInstanceState: Bundle?) {
            super.onCreate(savedInstanceState)
            fragmentContainer = FrameLayout(this).apply { id = View.generateViewId() }.also { setContentView(it) }
        }
    }

    companion object {
        private val http = OkHttpClient()
        private val backend = AppBackend()
        private val api = backend.start(0)
        private val root = api.removeSuffix("web/api/")

        init {
            post(root + "_stub/users", """{"email":"ida@example.org","password":"secret1","firstname":"Ida"}""")
            post(root + "_stub/families", """[{"user_id":601,"name":"Familie Lund"}]""")
        }

        private fun login(): String = http.newCall(
            Request.Builder().url(api + "user/login").header("Authorization", Credentials.basic("ida@example.org", "secret1"))
                .post(ByteArray(0).toRequestBody()).build()
        ).execute().use { JSONObject(it.body!!.string()) }.getJSONObject("data").getString("access_token")

        private fun post(url: String, json: String) =
            http.newCall(Request.Builder().url(url).post(json.toRequestBody("application/json".toMediaType())).build()).execute().close()

        private fun reports() =
            JSONArray(http.newCall(Request.Builder().url(root + "_stub/family-reports").build()).execute().use { it.body!!.string() })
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

    private fun awaitMain(done: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 15_000
        while (!done() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        assertEquals(true, done())
    }

    @Test
    fun aReasonPickedOnTheExpandedCardReportsTheFamily() {
        val activity = Robolectric.buildActivity(NavigationHost::class.java).setup().get()
        activity.showMatchProfilePreview(601, false, null, false)
        shadowOf(Looper.getMainLooper()).idle()
        val profile = activity.supportFragmentManager.findFragmentByTag("matchProfilePreview") as MatchProfileFragment
        awaitMain { profile.profileName == "Familie Lund" }
        // The card expands on a tap; the toolbar's right icon then opens the report dialog.
        (profile.binding.lytFamilyGameItemNew as FeedbackButtonsBinding).itemLayout.performClick()
        profile.binding.toolbar.findViewById<View>(R.id.rightButton).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val dialog = activity.supportFragmentManager.findFragmentByTag("ReportBBProfileDialogFragment") as DialogFragment
        val view = dialog.requireView()
        view.findViewById<RadioButton>(R.id.rb_picture).isChecked = true
        view.findViewById<View>(R.id.btn_report_now).performClick()

        awaitMain { reports().length() == 1 }
        val report = reports().getJSONObject(0)
        assertEquals("601", report.getString("profile"))
        assertEquals("picture", report.getString("context"))
        awaitMain { !view.findViewById<View>(R.id.btn_report_now).isEnabled }
        val shared = ViewModelProvider(activity)[BabyBuddyProfileViewModel::class.java]
        assertEquals(true, shared.profile?.isReportedOrBlocked)
    }
}
