package com.norrifen.app.android.lillydoonamesfinderapp.ui.main.notification

import com.belretec.messenger.support.NotificationRepository
import com.norrifen.app.android.lillydoonamesfinderapp.api.services.ContentService
import io.reactivex.rxjava3.android.plugins.RxAndroidPlugins
import io.reactivex.rxjava3.plugins.RxJavaPlugins
import io.reactivex.rxjava3.schedulers.Schedulers
import kotlinx.coroutines.runBlocking
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import retrofit2.Retrofit
import retrofit2.adapter.rxjava3.RxJava3CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory

/** The notifications screen's list, and a notification marked read leaving the unread count. */
@RunWith(RobolectricTestRunner::class)
class MainNotificationViewModelTest {
    private val seen = linkedMapOf(1 to false, 2 to false, 3 to true)

    // The notification endpoints (notifications/all, mark-as-read, count) over a small in-test server.
    private val server = MockWebServer().apply {
        dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest): MockResponse {
                val path = request.path.orEmpty().removePrefix("/web/api/notifications/")
                return when {
                    path == "all" -> MockResponse().setBody(seen.entries.joinToString(",", "[", "]") { """{"id":${it.key},"seen":${it.value},"title":"N${it.key}"}""" })
                    path == "count" -> MockResponse().setBody("""{"data":{"count":${seen.values.count { !it }}}}""")
                    path.startsWith("mark-as-read/") && seen.containsKey(path.substringAfter("/").toInt()) -> {
                        seen[path.substringAfter("/").toInt()] = true
                        MockResponse().setBody("{}")
                    }
                    else -> MockResponse().setResponseCode(404)
                }
            }
        }
        start()
    }
    private val repository = NotificationRepository(
        Retrofit.Builder().baseUrl(server.url("/web/api/")).addConverterFactory(GsonConverterFactory.create())
            .addCallAdapterFactory(RxJava3CallAdapterFactory.createSynchronous()).build().create(ContentService::class.java)
    )

    @Before
    fun synchronousSchedulers() {
        RxJavaPlugins.setIoSchedulerHandler { Schedulers.trampoline() }
        RxAndroidPlugins.setMainThreadSchedulerHandler { Schedulers.trampoline() }
    }

    @After
    fun stop() {
        RxJavaPlugins.reset()
        RxAndroidPlugins.reset()
        server.shutdown()
    }

    @Test
    fun loadShowsTheListAndMarkingOneReadLowersTheUnreadCount() {
        val viewModel = MainNotificationViewModel(repository)
        viewModel.loadNotifications()
        assertEquals(listOf("N1", "N2", "N3"), viewModel.notification.value!!.map { it.title })
        assertFalse(viewModel.isLoading.value!!.peekContent())
        assertFalse(viewModel.initialLoad)
        assertEquals(2, repository.api.getNotificationCount().blockingGet().data?.count)

        assertTrue(runBlocking { repository.markNotificationAsRead("1") }.isSuccess)
        assertEquals(1, repository.api.getNotificationCount().blockingGet().data?.count)
        assertTrue(runBlocking { repository.markNotificationAsRead("9") }.isFailure)

        // A refresh clears the refresh indicator and shows the read flag.
        viewModel.loadNotifications()
        assertFalse(viewModel.loadingState.value!!.peekContent())
        assertEquals(listOf(true, false, true), viewModel.notification.value!!.map { it.seen })
    }
}
