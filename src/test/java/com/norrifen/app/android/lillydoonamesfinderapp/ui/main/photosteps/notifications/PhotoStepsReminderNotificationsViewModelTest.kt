package com.norrifen.app.android.lillydoonamesfinderapp.ui.main.photosteps.notifications

import android.os.Looper
import com.belretec.messenger.support.PhotoStepsApi
import com.norrifen.app.android.lillydoonamesfinderapp.api.services.PhotoStepsService
import com.norrifen.app.android.lillydoonamesfinderapp.data.model.photosteps.PhotoStepsAlbum
import com.norrifen.app.android.lillydoonamesfinderapp.data.model.photosteps.PhotoStepsReminderInterval
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import java.util.TimeZone
import java.util.concurrent.TimeUnit

/** The album's reminder: its default time (noon, sent in UTC) and when it is sent at all. */
@RunWith(RobolectricTestRunner::class)
class PhotoStepsReminderNotificationsViewModelTest {

    private val server = MockWebServer()
    private val zone = TimeZone.getDefault()
    private lateinit var viewModel: PhotoStepsReminderNotificationsViewModel

    @Before
    fun setUp() {
        TimeZone.setDefault(TimeZone.getTimeZone("GMT+02:00"))
        server.enqueue(MockResponse().setBody("""{"album_id":"a1","interval":"week","interval_value":2,"time":"10:00:00"}"""))
        val service = Retrofit.Builder().baseUrl(server.url("/web/api/"))
            .addConverterFactory(GsonConverterFactory.create()).build().create(PhotoStepsService::class.java)
        viewModel = PhotoStepsReminderNotificationsViewModel(PhotoStepsApi(service))
        viewModel.selectedAlbum = PhotoStepsAlbum("a1", "Bump", null, null, null, null, null, null, null)
    }

    @After
    fun tearDown() {
        TimeZone.setDefault(zone)
        server.shutdown()
    }

    private fun awaitRequest() = run {
        val end = System.currentTimeMillis() + 5_000
        var request = server.takeRequest(10, TimeUnit.MILLISECONDS)
        while (request == null && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            request = server.takeRequest(10, TimeUnit.MILLISECONDS)
        }
        request
    }

    @Test
    fun theChosenIntervalIsSentForTheAlbumWithNoonInUtc() {
        assertEquals("10:00:00", viewModel.reminderTime)
        viewModel.reminderInterval = PhotoStepsReminderInterval.WEEK
        viewModel.reminderIntervalCount = 2
        viewModel.scheduleReminder()

        val request = awaitRequest()!!
        assertEquals("/web/api/photo-steps/album/a1/reminder", request.path)
        val body = request.body.readUtf8()
        listOf("time" to "10:00:00", "interval" to "week", "interval_value" to "2").forEach { (name, value) ->
            assertTrue(body, Regex("name=\"$name\"[^\\n]*\\r?\\n(?:[^\\n]*\\r?\\n)*?\\r?\\n$value\\r?\\n").containsMatchIn(body))
        }
    }

    @Test
    fun nothingIsSentWithRemindersOffOrWithoutAnAlbum() {
        viewModel.remindersEnabled = false
        viewModel.scheduleReminder()
        viewModel.remindersEnabled = true
        viewModel.selectedAlbum = null
        viewModel.scheduleReminder()
        shadowOf(Looper.getMainLooper()).idle()

        assertNull(server.takeRequest(200, TimeUnit.MILLISECONDS))
    }
}
