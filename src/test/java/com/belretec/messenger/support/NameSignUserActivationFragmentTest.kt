package com.belretec.messenger.support

import android.content.ClipboardManager
import android.content.Context
import android.os.Bundle
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.test.core.app.ApplicationProvider
import com.google.gson.JsonArray
import com.google.gson.JsonParser
import com.norrifen.app.android.lillydoonamesfinderapp.R
import com.norrifen.app.android.lillydoonamesfinderapp.api.services.ContentService
import com.norrifen.app.android.lillydoonamesfinderapp.data.model.CurrentUserData
import com.norrifen.app.android.lillydoonamesfinderapp.data.model.ads.ActionAds
import com.norrifen.app.android.lillydoonamesfinderapp.data.model.ads.Ads
import com.norrifen.app.android.lillydoonamesfinderapp.ui.login.LoginViewModel
import com.norrifen.app.android.lillydoonamesfinderapp.ui.main.namesign.useractivation.NameSignUserActivationVM
import okhttp3.HttpUrl
import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import retrofit2.converter.gson.GsonConverterFactory
import stubs.AppBackend
import java.lang.ref.WeakReference
import java.util.concurrent.ConcurrentHashMap

/** The ads dialog that BaseNavigationActivity.showAdsDialog opens: its ad is reported seen, its coupon copied. */
@RunWith(RobolectricTestRunner::class)
@Config(application = HiltTestApp::class)
class NameSignUserActivationFragmentTest {

    private val context = ApplicationProvider.getApplicationContext<Context>()
    private val backend = AppBackend()
    private lateinit var api: HttpUrl
    private lateinit var service: ContentService

    @Before
    fun start() {
        PreferenceStore.contextRef = WeakReference(context)
        PreferenceStore.cache = ConcurrentHashMap()
        api = backend.start(0).toHttpUrl()
        System.setProperty("norrifen.api.url", "http://${api.host}:${api.port}")
        OkHttpClient().newCall(Request.Builder().url(api.resolve("/_stub/users")!!)
            .post("""{"email":"anna@example.org","password":"secret1","country_code":"DE"}""".toRequestBody("application/json".toMediaType())).build()).execute().close()
        val login = LoginViewModel(LoginRepository(ApiServiceProvider(context)))
        login.login(context, "anna@example.org", "secret1")
        awaitMain { login.loginSuccess.value != null }
        saveUserProfile(login.loginSuccess.value as CurrentUserData)
        val builder = RetrofitBuilder()
        builder.baseUrl("https://app.example/web/api/")
        builder.converterFactories.add(GsonConverterFactory.create(newBuilderWithEntry(builder)))
        builder.client(OkHttpClient.Builder().addInterceptor(AuthHeaderInterceptor(context, "")).build())
        service = builder.build().create(ContentService::class.java)
    }

    @After
    fun stop() {
        System.clearProperty("norrifen.api.url")
        backend.shutdown()
    }

    private fun awaitMain(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!done() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
    }

    private fun adsSeen(): JsonArray = OkHttpClient().newCall(Request.Builder().url(api.resolve("/_stub/ads-seen")!!).build())
        .execute().use { JsonParser.parseString(it.body!!.string()).asJsonArray }

    private fun show(ads: Ads?): Pair<FragmentBasesTest.HostActivity, NameSignUserActivationFragment> {
        Robolectric.setupContentProvider(com.squareup.picasso.PicassoProvider::class.java)
        val activity = Robolectric.buildActivity(FragmentBasesTest.HostActivity::class.java).setup().get()
        val viewModel = NameSignUserActivationVM(NotificationRepository(service))
        activity.supportFragmentManager.registerFragmentLifecycleCallbacks(object : FragmentManager.FragmentLifecycleCallbacks() {
            override fun onFragmentAttached(fm: FragmentManager, f: Fragment, context: Context) {
                f.viewModelStore.put("androidx.lifecycle.ViewModelProvider.DefaultKey:" + NameSignUserActivationVM::class.java.canonicalName, viewModel)
            }
        }, false)
        val fragment = NameSignUserActivationFragment().apply { arguments = Bundle().apply { putSerializable("data", ads) } }
        fragment.show(activity.supportFragmentManager, "ads")
        shadowOf(Looper.getMainLooper()).idle()
        return activity to fragment
    }

    @Test
    fun theAdIsShownReportedSeenAndItsCouponCopied() {
        val ads = Ads(7, true, "<b>Ten</b> percent off", 1, ActionAds.NOTHING, "Shop now", "BABY10", "Your code", "A gift", null)
        val (_, fragment) = show(ads)
        val view = fragment.requireView()
        assertEquals("A gift", view.findViewById<TextView>(R.id.tv_title).text.toString())
        assertEquals("Ten percent off", view.findViewById<TextView>(R.id.tv_description).text.toString())
        assertEquals("Shop now", view.findViewById<TextView>(R.id.btn_next).text.toString())

        awaitMain { adsSeen().size() == 1 }
        val seen = adsSeen()[0].asJsonObject
        assertEquals("7", seen["ad"].asString)
        assertEquals("anna@example.org", seen["user"].asString)

        view.findViewById<View>(R.id.copyHolder).performClick()
        val clipboard = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        assertEquals("BABY10", clipboard.primaryClip!!.getItemAt(0).text.toString())
    }

    @Test
    fun withoutAnAdTheDialogClosesAndReportsNothing() {
        val (activity, _) = show(null)
        shadowOf(Looper.getMainLooper()).idle()
        assertNull(activity.supportFragmentManager.findFragmentByTag("ads"))
        assertEquals(0, adsSeen().size())
    }
}
