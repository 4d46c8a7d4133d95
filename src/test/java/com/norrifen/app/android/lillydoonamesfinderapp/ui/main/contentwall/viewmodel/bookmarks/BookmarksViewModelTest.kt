/*
 * Loads bookmarks through BookmarksViewModel from a MockWebServer that serves the current
 * bookmarked map. It then checks, with a new ContentWallRepository on a reopened database, that
 * the bookmarks were stored. refreshBookmarks brings the stored set in line with the server's
 * list, dropping entries the server no longer has. removeItem takes an entry out of the stored
 * set. Every database is opened under the same name, so each open() sees the same file.
 */
package com.norrifen.app.android.lillydoonamesfinderapp.ui.main.contentwall.viewmodel.bookmarks

import android.content.Context
import androidx.room.Room
import androidx.test.core.app.ApplicationProvider
import com.belretec.messenger.support.ContentWallRepository
import com.belretec.messenger.support.NotificationRepository
import com.norrifen.app.android.lillydoonamesfinderapp.api.services.ContentService
import com.norrifen.app.android.lillydoonamesfinderapp.framework.local.AppDatabase
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/** Bookmarks come from the server through the view model and are kept in the database. */
@RunWith(RobolectricTestRunner::class)
class BookmarksViewModelTest {
    private val context: Context = ApplicationProvider.getApplicationContext()
    /**
     * linkedMapOf keeps a1 before a2. The test removes a1 to change what the server returns.
     */
    private val bookmarked = linkedMapOf("a1" to "Sleep", "a2" to "Food")

    // The server's bookmark list (content-wall/bookmarked); the stand-in backend has no such endpoint.
    private val server = MockWebServer().apply {
        dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest): MockResponse =
                if (request.path == "/web/api/content-wall/bookmarked") {
                    // Each call renders the map as it is at that moment, so a removal shows up in
                    // the next refresh.
                    MockResponse().setBody(bookmarked.entries.joinToString(",", "[", "]") { """{"id":"${it.key}","title":"${it.value}","is_saved":true}""" })
                } else {
                    MockResponse().setResponseCode(404)
                }
        }
        start()
    }
    private val contentRepository = NotificationRepository(
        Retrofit.Builder().baseUrl(server.url("/web/api/")).addConverterFactory(GsonConverterFactory.create()).build()
            .create(ContentService::class.java)
    )

    @After
    fun stop() = server.shutdown()

    /**
     * The same name is used every time, so a reopened database holds what the first one wrote.
     */
    private fun open() = Room.databaseBuilder(context, AppDatabase::class.java, "norrifen_add_database").build()

    /**
     * Reads only the first value the bookmarks flow emits.
     */
    private fun titles(repository: ContentWallRepository) = runBlocking { repository.getBookmarks().first().map { it.title }.toSet() }

    @Test
    fun loadedBookmarksSurviveAReopenAndARefreshDropsTheOnesTheServerNoLongerHas() {
        val db = open()
        val viewModel = BookmarksViewModel(contentRepository, ContentWallRepository(contentRepository, db))
        viewModel.loadBookmarks()
        val deadline = System.currentTimeMillis() + 5_000
        // Polls until both bookmarks are in the view model's flow or 5 seconds pass, idling the
        // main looper between checks. The database is closed only after this loop.
        while (runBlocking { viewModel.bookmarks.first() }.size < 2 && System.currentTimeMillis() < deadline) {
            ShadowLooper.idleMainLooper()
            Thread.sleep(20)
        }
        // Closed before reopening, so the next repository reads from a freshly opened database.
        db.close()

        val reopened = ContentWallRepository(contentRepository, open())
        assertEquals(setOf("Sleep", "Food"), titles(reopened))

        bookmarked.remove("a1")
        runBlocking { reopened.refreshBookmarks() }
        // a1 is gone after the refresh because the server no longer lists it.
        assertEquals(setOf("Food"), titles(reopened))

        runBlocking { reopened.removeItem("a2") }
        // removeItem takes the last bookmark out, leaving the stored set empty.
        assertEquals(emptySet<String>(), titles(reopened))
        reopened.database.close()
    }
}
