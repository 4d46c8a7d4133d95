package com.belretec.messenger.support

import android.content.Context
import android.os.Bundle
import android.os.Looper
import android.view.View
import android.widget.EditText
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
import com.norrifen.app.android.lillydoonamesfinderapp.ui.main.subscribtion.survey.feedback.text.NpsSurveyFeedbackViewModel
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
import retrofit2.converter.gson.GsonConverterFactory
import stubs.AppBackend
import java.lang.ref.WeakReference
import java.util.concurrent.ConcurrentHashMap

/** The feedback sheet sends the written answer with the survey's screen and score to stubs.AppBackend. */
@RunWith(RobolectricTestRunner::class)
class NpsSurveyFeedbackFragmentTest {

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
        OkHttpClient().newCall(
            Request.Builder().url(api.resolve("/_stub/users")!!).post(
                """{"email":"anna@example.org","password":"secret1","firstname":"Anna","country_code":"AT"}"""
                    .toRequestBody("application/json".toMediaType())
            ).build()
        ).execute().close()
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

    private fun answers(): JsonArray = OkHttpClient().newCall(Request.Builder().url(api.resolve("/_stub/nps")!!).build())
        .execute().use { JsonParser.parseString(it.body!!.string()).asJsonArray }

    /** Shows the sheet as BaseNavigationActivity.showNpsSurveyFeedback does, with the graph's view model. */
    private fun show(screen: RatingScreen, score: Int): Pair<FragmentActivity, NpsSurveyFeedbackFragment> {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val viewModel = NpsSurveyFeedbackViewModel(NotificationRepository(service))
        activity.supportFragmentManager.registerFragmentLifecycleCallbacks(object : FragmentManager.FragmentLifecycleCallbacks() {
            override fun onFragmentAttached(fm: FragmentManager, f: Fragment, context: Context) {
                f.viewModelStore.put("androidx.lifecycle.ViewModelProvider.DefaultKey:" + NpsSurveyFeedbackViewModel::class.java.canonicalName, viewModel)
            }
        }, false)
        val fragment = NpsSurveyFeedbackFragment().apply {
            arguments = Bundle().apply {
                putSerializable("RATING_SCREEN", screen)
                putInt("RATING_TYPE", score)
            }
        }
        fragment.show(activity.supportFragmentManager, "NpsSurveyFeedbackFragment")
        shadowOf(Looper.getMainLooper()).idle()
        return activity to fragment
    }

    @Test
    fun theWrittenAnswerIsSentWithTheSurveysScreenAndScore() {
        val (activity, fragment) = show(RatingScreen.FRIEND_REFERRAL, 9)
        val view = fragment.requireView()
        assertEquals(context.getString(R.string.norrifen_app_nps_feedback_title_alternative),
            view.findViewById<TextView>(R.id.tv_title).text.toString())

        view.findViewById<EditText>(R.id.et_feedback).setText("More rewards for each friend")
        view.findViewById<View>(R.id.nextBtn).performClick()
        awaitMain { answers().size() == 1 }

        val answer = answers()[0].asJsonObject
        assertEquals("friend-referral-response", answer["survey"].asString)
        assertEquals("AT", answer["country"].asString)
        assertEquals("9", answer["score"].asString)
        assertEquals("More rewards for each friend", answer["comment"].asString)
        assertEquals("anna@example.org", answer["user"].asString)
        shadowOf(Looper.getMainLooper()).idle()
        assertNull(activity.supportFragmentManager.findFragmentByTag("NpsSurveyFeedbackFragment"))
    }

    @Test
    fun decliningClosesTheSheetWithoutAnAnswer() {
        val (activity, fragment) = show(RatingScreen.CONTENT_WALL, 3)
        fragment.requireView().findViewById<EditText>(R.id.et_feedback).setText("unsent")
        fragment.requireView().findViewById<View>(R.id.backBtn).performClick()
        shadowOf(Looper.getMainLooper()).idle()

        assertNull(activity.supportFragmentManager.findFragmentByTag("NpsSurveyFeedbackFragment"))
        assertEquals(0, answers().size())
    }
}
