package com.belretec.messenger.support

import android.content.Context
import android.os.Bundle
import android.os.Looper
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.test.core.app.ApplicationProvider
import com.google.gson.JsonArray
import com.google.gson.JsonParser
import com.norrifen.app.android.lillydoonamesfinderapp.R
import com.norrifen.app.android.lillydoonamesfinderapp.api.services.ContentService
import com.norrifen.app.android.lillydoonamesfinderapp.data.model.CurrentUserData
import com.norrifen.app.android.lillydoonamesfinderapp.data.model.nps.RatingScreen
import com.norrifen.app.android.lillydoonamesfinderapp.ui.login.LoginViewModel
import com.norrifen.app.android.lillydoonamesfinderapp.ui.main.subscribtion.survey.feedback.npsemoji.NpsSurveyEmojiViewModel
import okhttp3.HttpUrl
import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import retrofit2.converter.gson.GsonConverterFactory
import stubs.AppBackend
import java.lang.ref.WeakReference
import java.util.concurrent.ConcurrentHashMap

/** The smiley survey sheet sends its answer through its view model to stubs.AppBackend. */
@RunWith(RobolectricTestRunner::class)
class NpsSurveyFragmentTest {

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
        post("/_stub/users", """{"email":"anna@example.org","password":"secret1","firstname":"Anna","country_code":"AT"}""")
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

    private fun post(path: String, json: String) {
        OkHttpClient().newCall(
            Request.Builder().url(api.resolve(path)!!).post(json.toRequestBody("application/json".toMediaType())).build()
        ).execute().close()
    }

    private fun answers(): JsonArray = OkHttpClient().newCall(Request.Builder().url(api.resolve("/_stub/nps")!!).build())
        .execute().use { JsonParser.parseString(it.body!!.string()).asJsonArray }

    /** Shows the sheet as BaseNavigationActivity does, with the view model the graph would give it. */
    private fun show(screen: RatingScreen, viewModel: NpsSurveyEmojiViewModel): Pair<FragmentActivity, NpsSurveyFragment> {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        activity.supportFragmentManager.registerFragmentLifecycleCallbacks(object : FragmentManager.FragmentLifecycleCallbacks() {
            override fun onFragmentAttached(fm: FragmentManager, f: Fragment, context: Context) {
                f.viewModelStore.put("androidx.lifecycle.ViewModelProvider.DefaultKey:" + NpsSurveyEmojiViewModel::class.java.canonicalName, viewModel)
            }
        }, false)
        val fragment = NpsSurveyFragment().apply { arguments = Bundle().apply { putSerializable("RATING_SCREEN", screen) } }
        fragment.show(activity.supportFragmentManager, "NpsEmojiSurveyFragment")
        shadowOf(Looper.getMainLooper()).idle()
        return activity to fragment
    }

    @Test
    fun aPressedSmileySendsItsScoreForTheScreenAndClosesTheSheet() {
        val viewModel = NpsSurveyEmojiViewModel(NotificationRepository(service))
        val (activity, fragment) = show(RatingScreen.CONTENT_WALL, viewModel)
        assertEquals(context.getString(R.string.norrifen_app_cw_nps_survey_title),
            fragment.requireView().findViewById<TextView>(R.id.tv_title).text.toString())
        assertEquals(true, PreferenceStore.getPref(false, "IS_CONTENT_WALL_NPS_SHOWN"))

        fragment.requireView().findViewById<android.view.View>(R.id.iv_love).performClick()
        awaitMain { answers().size() == 1 && activity.supportFragmentManager.findFragmentByTag("NpsEmojiSurveyFragment") == null }

        val answers = answers()
        // The sheet closed after an answer: no dismissal is sent besides it.
        assertEquals(1, answers.size())
        val answer = answers[0].asJsonObject
        assertEquals("content-wall-response", answer["survey"].asString)
        assertEquals("AT", answer["country"].asString)
        assertEquals("10", answer["score"].asString)
        assertEquals("anna@example.org", answer["user"].asString)
        assertTrue(viewModel.submitted)
    }

    @Test
    fun closingTheSheetWithoutASmileyReportsTheDismissal() {
        val viewModel = NpsSurveyEmojiViewModel(NotificationRepository(service))
        val (activity, fragment) = show(RatingScreen.NAME_FINDER, viewModel)
        assertFalse(viewModel.submitted)

        fragment.dismiss()
        awaitMain { answers().size() == 1 }

        val answer = answers()[0].asJsonObject
        assertEquals("namefinder-response", answer["survey"].asString)
        assertEquals("0", answer["score"].asString)
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(activity.supportFragmentManager.findFragmentByTag("NpsEmojiSurveyFragment") == null)
    }
}
