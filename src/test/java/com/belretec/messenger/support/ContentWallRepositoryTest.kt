package com.belretec.messenger.support

import com.norrifen.app.android.lillydoonamesfinderapp.ui.main.contentwall.ContentWallBackend
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** A bookmark of a feed item is kept in the database across a restart, and on stubs.AppBackend. */
@RunWith(RobolectricTestRunner::class)
class ContentWallRepositoryTest {
    private val server = ContentWallBackend(
        """[{"id":"a1","type":"Article","title":"Sleeping through the night"},
            {"id":"a2","type":"Article","title":"First steps"}]"""
    )

    @After
    fun stop() = server.shutdown()

    @Test
    fun bookmarkSurvivesARestart() {
        val repository = server.contentWallRepository()
        runBlocking {
            repository.loadContentWallFeed { }
            val item = repository.getContentWallItems().first().single { it.id == "a2" }
            // What the wall's bookmark tap does: tell the server, then keep the item.
            server.repository.api.bookmarkContentWallItem("a2").blockingGet()
            repository.addItem(item)
        }
        repository.database.close()

        val reopened = server.contentWallRepository()
        runBlocking {
            assertEquals(listOf("First steps"), reopened.getBookmarks().first().map { it.title })
            assertTrue(reopened.getContentWallItems().first().single { it.id == "a2" }.is_saved == true)
            // The server's bookmark list agrees, so a refresh keeps it.
            reopened.refreshBookmarks()
            assertEquals(listOf("a2"), reopened.getBookmarks().first().map { it.id })
        }
        reopened.database.close()
    }
}
