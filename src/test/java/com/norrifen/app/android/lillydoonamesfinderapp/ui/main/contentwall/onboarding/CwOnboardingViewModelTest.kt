/*
 * Walks CwOnboardingViewModel through its steps by calling nextStep and reading onboardingStep
 * after each call. It then checks the multipart form the view model posts to
 * content-wall/preferences at the end. The answers set beforehand decide which steps appear. With
 * no children there are no child steps; two children give ChildStep(0) and ChildStep(1). A
 * MockWebServer with one queued reply records the request.
 */
package com.norrifen.app.android.lillydoonamesfinderapp.ui.main.contentwall.onboarding

import com.belretec.messenger.support.ChildStep
import com.belretec.messenger.support.Gender
import com.belretec.messenger.support.NotificationRepository
import com.belretec.messenger.support.OnboardingOption
import com.belretec.messenger.support.OnboardingSteps
import com.belretec.messenger.support.PregnancyStatus
import com.norrifen.app.android.lillydoonamesfinderapp.api.services.ContentService
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import java.util.concurrent.TimeUnit

/** The onboarding's steps, and the preferences it sends at the end (content-wall/preferences). */
@RunWith(RobolectricTestRunner::class)
class CwOnboardingViewModelTest {
    private val server = MockWebServer().apply {
        // The only queued reply. It is enqueued before start, so the submit request receives it.
        enqueue(MockResponse().setBody("""{"gender":"m"}"""))
        start()
    }
    private val viewModel = CwOnboardingViewModel(
        NotificationRepository(
            Retrofit.Builder().baseUrl(server.url("/web/api/")).addConverterFactory(GsonConverterFactory.create()).build()
                .create(ContentService::class.java)
        )
    )

    @After
    fun stop() = server.shutdown()

    private fun part(body: String, name: String) =
        Regex("name=\"$name\"\\r\\n(?:[^\\r\\n]+\\r\\n)*\\r\\n([^\\r\\n]*)").find(body)?.groupValues?.get(1)

    @Test
    fun aManAnsweringYesIsSentAsPartnerPregnantAfterTheLastStep() {
        viewModel.gender = Gender.MALE
        viewModel.pregnancyStatus = PregnancyStatus.YES
        viewModel.childCountOption = OnboardingOption.NO
        viewModel.setChildCount(OnboardingOption.NO)

        // Four calls give four steps, and the fifth call, below, submits.
        val steps = (1..4).map { viewModel.nextStep(); viewModel.onboardingStep }
        assertEquals(listOf(OnboardingSteps.STEP_B, OnboardingSteps.STEP_C, OnboardingSteps.STEP_D, OnboardingSteps.SUBMIT), steps)

        viewModel.nextStep()
        // Polls in 50 ms slices for up to 5 seconds, idling the main looper each time so that work
        // posted there can run and send the request.
        var request: RecordedRequest? = null
        val deadline = System.currentTimeMillis() + 5_000
        while (request == null && System.currentTimeMillis() < deadline) {
            ShadowLooper.idleMainLooper()
            request = server.takeRequest(50, TimeUnit.MILLISECONDS)
        }
        assertNotNull(request)
        assertEquals("/web/api/content-wall/preferences", request!!.path)
        val body = request.body.readUtf8()
        assertEquals("m", part(body, "gender"))
        assertEquals("false", part(body, "is_pregnant"))
        // A man answering YES to pregnancy is sent as is_pregnant false and is_partner_pregnant
        // true.
        assertEquals("true", part(body, "is_partner_pregnant"))
    }

    @Test
    fun eachChildGetsAStepBeforeTheSubmit() {
        viewModel.partnerPregnancyStatus = PregnancyStatus.YES
        viewModel.childCountOption = OnboardingOption.TWO
        viewModel.setChildCount(OnboardingOption.TWO)
        // setChildCount(TWO) creates two children, and each gets its own step.
        assertEquals(2, viewModel.children.size)

        val steps = (1..5).map { viewModel.nextStep(); viewModel.onboardingStep }
        // A pregnant partner skips STEP_C.
        assertEquals(listOf(OnboardingSteps.STEP_B, OnboardingSteps.STEP_D, OnboardingSteps.STEP_E, ChildStep(0), ChildStep(1)), steps)
        viewModel.nextStep()
        // The step after the last child is the submit.
        assertTrue(viewModel.onboardingStep == OnboardingSteps.SUBMIT)
    }
}
