/*
 * Runs AppDatabase as a Room file database under Robolectric. Bookmarks written through the
 * settings DAO must still be there after the database is closed and opened again, and removing one
 * must leave the rest. An upsert through the name DAO must replace the row with the same id.
 * runBlocking gives each test a coroutine scope to read the bookmark Flow with first(). Each test
 * opens its own connections and closes them.
 */
package com.norrifen.app.android.lillydoonamesfinderapp.framework.local

import android.content.Context
import androidx.room.Room
import androidx.test.core.app.ApplicationProvider
import com.belretec.messenger.support.ContentWallArticleEntity
import com.belretec.messenger.support.RoomContentWallItem
import com.google.gson.Gson
import com.norrifen.app.android.lillydoonamesfinderapp.data.model.ContentWallArticleResponse
import com.norrifen.app.android.lillydoonamesfinderapp.data.model.ContentWallItem
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class AppDatabaseTest {
    private val context: Context = ApplicationProvider.getApplicationContext()

    // As ServiceFactory builds it: Room finds AppDatabase_Impl by name.
    private fun open() = Room.databaseBuilder(context, AppDatabase::class.java, "norrifen_add_database").build()

    /**
     * Builds a ContentWallItem from JSON with Gson, with is_saved set to true and the given id and
     * title.
     */
    private fun item(id: String, title: String) =
        Gson().fromJson("""{"id":"$id","title":"$title","is_saved":true}""", ContentWallItem::class.java)

    @Test
    fun bookmarkSurvivesRestartAndRemoveDeletesOnlyThatOne() = runBlocking {
        val db = open()
        // Room must return the generated implementation class.
        assertTrue(db is AppDatabase_Impl)
        db.getSettingsDao().addBookmarkItems(listOf(RoomContentWallItem("a1", 1L, item("a1", "Sleep")), RoomContentWallItem("a2", 2L, item("a2", "Food"))))
        // Closing first means the reads below come from the file through a new connection.
        db.close()

        val reopened = open()
        val dao = reopened.getSettingsDao()
        // first() takes the Flow's current list; the titles are compared as a set so that row
        // order does not matter.
        assertEquals(setOf("Sleep", "Food"), dao.getAllBookmarksItem().first().map { it?.title }.toSet())
        dao.removeBookmarkItem("a1")
        // Removing by id a1 deletes only that row and leaves the other bookmark.
        assertEquals(listOf("Food"), dao.getAllBookmarksItem().first().map { it?.title })
        reopened.close()
    }

    @Test
    fun upsertReplacesTheArticleWithTheSameId() = runBlocking {
        val db = open()
        val gson = Gson()
        val first = gson.fromJson("""{"id":"x","title":"Old"}""", ContentWallArticleResponse::class.java)
        val second = gson.fromJson("""{"id":"x","title":"New"}""", ContentWallArticleResponse::class.java)
        db.getNameDao().upsertArticle(ContentWallArticleEntity("x", 1L, first))
        db.getNameDao().upsertArticle(ContentWallArticleEntity("x", 2L, second))

        // The second write replaced the row: it now has sync time 2 and the new title, not the
        // first entry's values.
        val stored = db.getNameDao().getArticleById("x")!!
        assertEquals(2L, stored.syncTime)
        assertEquals("New", stored.article?.title)
        db.close()
    }
}
