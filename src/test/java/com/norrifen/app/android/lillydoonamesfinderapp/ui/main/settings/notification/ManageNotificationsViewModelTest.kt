/*
 * Checks how ManageNotificationsViewModel turns the user's enabled notification types into its
 * fields. A MockWebServer dispatcher answers user/settings with whatever settings holds at the
 * moment of the request, so each test sets it before load(). load() builds the view model on a
 * synchronous Retrofit service with inline Rx schedulers, calls loadSettings and idles the main
 * looper. Types in the list come back as their names and the rest as an empty string, and
 * allEnabled turns true when the full list is on.
 */
package com.norrifen.app.android.lillydoonamesfinderapp.ui.main.settings.notification

import android.os.Looper
import com.belretec.messenger.support.NotificationRepository
import com.norrifen.app.android.lillydoonamesfinderapp.api.services.ContentService
import io.reactivex.rxjava3.android.plugins.RxAndroidPlugins
import io.reactivex.rxjava3.plugins.RxJavaPlugins
import io.reactivex.rxjava3.schedulers.Schedulers
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import retrofit2.Retrofit
import retrofit2.adapter.rxjava3.RxJava3CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory

/** The notification settings: each type the user has on is held by name, the others as "". */
@RunWith(RobolectricTestRunner::class)
class ManageNotificationsViewModelTest {

    private val server = MockWebServer()
    /**
     * Read by the dispatcher on each request, so assigning it before load() decides the answer.
     */
    private var settings = ""

    @Before
    fun start() {
        RxJavaPlugins.setIoSchedulerHandler { Schedulers.trampoline() }
        RxAndroidPlugins.setMainThreadSchedulerHandler { Schedulers.trampoline() }
        // user/settings is not in stubs.AppBackend: the user's notification types, as the screen reads them.
        server.dispatcher = object : Dispatcher() {
            // Any other path gets a 404, so a call to a different endpoint would show up as a
            // failed load.
            override fun dispatch(request: RecordedRequest) =
                if (request.path == "/web/api/user/settings") MockResponse().setBody(settings)
                else MockResponse().setResponseCode(404)
        }
        server.start()
    }

    @After
    fun stop() {
        RxJavaPlugins.reset()
        RxAndroidPlugins.reset()
        server.shutdown()
    }

    private fun load(): ManageNotificationsViewModel {
        val viewModel = ManageNotificationsViewModel(
            NotificationRepository(
                Retrofit.Builder().baseUrl(server.url("/web/api/"))
                    .addConverterFactory(GsonConverterFactory.create())
                    .addCallAdapterFactory(RxJava3CallAdapterFactory.createSynchronous())
                    .build().create(ContentService::class.java)
            )
        )
        viewModel.loadSettings()
        shadowOf(Looper.getMainLooper()).idle()
        return viewModel
    }

    @Test
    fun onlyTheTypesTheUserHasOnAreHeld() {
        settings = """{"data":{"notifications":["NEW_MATCH","PHOTO_STEPS_REMINDER"]}}"""

        val viewModel = load()

        assertEquals("NEW_MATCH", viewModel.newMatch)
        assertEquals("PHOTO_STEPS_REMINDER", viewModel.photoStepsReminder)
        // newInvite is not in this list, so it holds an empty string rather than null.
        assertEquals("", viewModel.newInvite)
        // Two types being on is not enough to turn the all switch on.
        assertEquals(false, viewModel.allEnabled.value)
        assertEquals(false, viewModel.loadingState.value!!.peekContent())
    }

    @Test
    fun everyTypeOnTurnsTheAllSwitchOn() {
        // The answer lists twenty types, and from these the view model is expected to set
        // allEnabled to true.
        settings = """{"data":{"notifications":["NEW_INVITE","FILTERS_CHANGED","NEW_MATCH","NAMES_LEFT",
            "PARTNER_DISCONNECTED","PARTNER_CONNECTED","SUBSCRIPTION_REMINDER","SHIPPING_CONFIRMATION",
            "PAYMENT_FAILED","FAMILY_NEW_MATCH","FAMILY_NEW_MESSAGE","FAMILY_NEW_PROFILES",
            "FRIEND_REFERRAL_EVENT","PHOTO_STEPS_PARTNER_JOINED","PHOTO_STEPS_PARTNER_LEFT",
            "PHOTO_STEPS_PARTNER_UPLOADED","PHOTO_STEPS_REMINDER","INNOVATION_CLUB_NEW_POST",
            "INNOVATION_CLUB_NEW_COMMENT","INVITE_ACCEPTED"]}}"""

        val viewModel = load()

        assertEquals(true, viewModel.allEnabled.value)
        assertEquals("INVITE_ACCEPTED", viewModel.inviteAccepted)
        assertNull(viewModel.errorState.value)
    }
}
