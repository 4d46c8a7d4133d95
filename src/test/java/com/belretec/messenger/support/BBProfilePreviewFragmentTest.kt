package com.belretec.messenger.support

import android.os.Bundle
import android.os.Looper
import android.view.View
import android.widget.Button
import android.widget.FrameLayout
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import com.norrifen.app.android.lillydoonamesfinderapp.R
import com.norrifen.app.android.lillydoonamesfinderapp.SignedInBackend
import com.norrifen.app.android.lillydoonamesfinderapp.activities.familygame.BBAdditionalActivity
import okhttp3.Credentials
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stubs.AppBackend
import java.lang.ref.WeakReference
import java.util.concurrent.ConcurrentHashMap

/** The own profile's preview, opened through BaseNavigationActivity.startProfilePreview against stubs.AppBackend. */
@RunWith(RobolectricTestRunner::class)
class BBProfilePreviewFragmentTest {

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

    @After
    fun stop() {
        System.clearProperty("norrifen.api.url")
    }

    @Test
    fun thePreviewShowsTheUsersOwnFamilyProfile() {
        post(root + "_stub/users", """{"email":"eva@example.org","password":"secret1","firstname":"Eva"}""")
        val eva = http.newCall(
            Request.Builder().url(api + "user/login").header("Authorization", Credentials.basic("eva@example.org", "secret1"))
                .post(ByteArray(0).toRequestBody()).build()
        ).execute().use { JSONObject(it.body!!.string()) }.getJSONObject("data")
        post(root + "_stub/families", """[{"user_id":${eva.getInt("id")},"name":"Familie Sommer"}]""")
        System.setProperty("norrifen.api.url", root.removeSuffix("/"))
        PreferenceStore.contextRef = WeakReference(ApplicationProvider.getApplicationContext())
        PreferenceStore.cache = ConcurrentHashMap()
        PreferenceStore.putPref(eva.getString("access_token"), "user_access_token")
        // The app's repositories are one a process: the graph makes them again on this server.
        SignedInBackend.clearSingletons()

        val home = Robolectric.buildActivity(NavigationHost::class.java).setup().get()
        home.startProfilePreview(true, false)
        val intent = shadowOf(home).nextStartedActivity
        assertEquals(BBAdditionalActivity::class.java.name, intent.component!!.className)
        val host = Robolectric.buildActivity(BBAdditionalActivity::class.java, intent).setup().get()
        val preview = host.supportFragmentManager.findFragmentByTag("profilePreview") as BBProfilePreviewFragment
        val name = preview.requireView().findViewById<TextView>(R.id.nameText)
        val deadline = System.currentTimeMillis() + 15_000
        while (name.text.toString() != "Familie Sommer" && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        assertEquals("Familie Sommer", name.text.toString())
        // A first preview offers to create the profile.
        assertEquals("Create profile", preview.requireView().findViewById<Button>(R.id.profileActionButton).text.toString())
    }
}
