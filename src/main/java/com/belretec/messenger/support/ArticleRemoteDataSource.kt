/*
 * Reads and writes RoomBookMarksItem rows by hand through Room's generated database, each row an
 * id, a syncTime and a contentWallItem column that holds the item as JSON text. Reads run through
 * CoroutinesRoom.execute without a transaction, and writes run through it with the write flag set.
 * Each write also wraps runInTransaction, so a batch is committed whole or rolled back whole.
 * ContentWallItemConverter turns the JSON back into items on read and into JSON on write, while
 * getAll hands the observed list to storedItemsFlow. Cursors, statements and queries are closed or
 * released in finally blocks, so a thrown error does not leave them open.
 */
package com.belretec.messenger.support

import android.os.CancellationSignal
import com.norrifen.app.android.lillydoonamesfinderapp.data.model.ContentWallItem
import androidx.room.CoroutinesRoom
import androidx.room.RoomSQLiteQuery
import com.norrifen.app.android.lillydoonamesfinderapp.framework.local.AppDatabase_Impl
import java.util.concurrent.Callable
import kotlinx.coroutines.flow.Flow

/**
 * Written for the build: the DAO of the RoomBookMarksItem table (AppDatabase.getHistoryDao), with
 * the members that code in the build uses.
 */
class ArticleRemoteDataSource(@JvmField val database: AppDatabase_Impl) {
    @JvmField val converter = ContentWallItemConverter()

    /** The row stored under [id], or null. */
    suspend fun fetchArticle(id: String): ContentWallSavedItem? {
        // The argument count 1 matches the single placeholder, and bind indexes start at 1.
        val query = RoomSQLiteQuery.acquire("SELECT * FROM RoomBookMarksItem WHERE id = ?", 1)
        query.bindString(1, id)
        // The false flag means no transaction, and the CancellationSignal lets cancelling the
        // calling coroutine stop the query.
        return CoroutinesRoom.execute(database, false, CancellationSignal(), Callable {
            val cursor = database.query(query, null)
            try {
                // With no matching id this returns null without reading any column, and the
                // finally block still runs.
                if (!cursor.moveToFirst()) return@Callable null
                // A NULL contentWallItem column reaches the converter as null instead of being
                // read as a string.
                val column = cursor.getColumnIndexOrThrow("contentWallItem")
                ContentWallSavedItem(
                    cursor.getString(cursor.getColumnIndexOrThrow("id")),
                    cursor.getLong(cursor.getColumnIndexOrThrow("syncTime")),
                    ContentWallItemConverter.toContentWallItem(if (cursor.isNull(column)) null else cursor.getString(column)),
                )
            } finally {
                cursor.close()
                // This hands the query back to Room's shared pool, so it must not be used after
                // this point.
                query.release()
            }
        })
    }

    /** Rewrites the stored row with the item's id; no row is added when none has that id. */
    suspend fun update(item: ContentWallSavedItem) {
        CoroutinesRoom.execute(database, true, Callable { database.runInTransaction(Callable {
            val statement = database.compileStatement("UPDATE RoomBookMarksItem SET syncTime = ?, contentWallItem = ? WHERE id = ?")
            try {
                statement.bindLong(1, item.syncTime)
                statement.bindString(2, ContentWallItemConverter.toJson(item.contentWallItem))
                statement.bindString(3, item.contentId)
                // The count of changed rows is discarded; it is 0 when no row has the id.
                statement.executeUpdateDelete()
            } finally {
                statement.close()
            }
        }) })
    }

    /** Every stored item, emitted again whenever the table changes. */
    fun getAll(): Flow<List<ContentWallItem?>> =
        storedItemsFlow(database, "RoomBookMarksItem")

    /** Stores the rows, replacing any stored under the same id. */
    suspend fun insertAll(items: List<RoomContentWallItem>) {
        CoroutinesRoom.execute(database, true, Callable { database.runInTransaction(Callable {
            // One compiled statement is reused for every item, with all three values bound again
            // on each pass; on an id conflict, REPLACE deletes the old row before inserting.
            val statement = database.compileStatement("INSERT OR REPLACE INTO RoomBookMarksItem (id, syncTime, contentWallItem) VALUES (?, ?, ?)")
            try {
                for (item in items) {
                    statement.bindString(1, item.id)
                    statement.bindLong(2, item.syncTime)
                    statement.bindString(3, ContentWallItemConverter.toJson(item.contentWallItem))
                    statement.executeInsert()
                }
            } finally {
                statement.close()
            }
        }) })
    }

    /** Deletes every row whose id is not in [ids]. */
    suspend fun removeAllExcept(ids: List<String>) {
        CoroutinesRoom.execute(database, true, Callable { database.runInTransaction(Callable {
            val sql = StringBuilder("DELETE FROM RoomBookMarksItem WHERE id NOT IN (")
            ids.indices.forEach { sql.append(if (it == 0) "?" else ",?") }
            sql.append(")")
            val statement = database.compileStatement(sql.toString())
            try {
                ids.forEachIndexed { index, id -> statement.bindString(index + 1, id) }
                statement.executeUpdateDelete()
            } finally {
                statement.close()
            }
        }) })
    }
}
