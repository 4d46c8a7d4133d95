package com.belretec.messenger.support

import androidx.room.RoomDatabase
import androidx.room.CoroutinesRoom
import androidx.room.RoomSQLiteQuery
import com.norrifen.app.android.lillydoonamesfinderapp.data.model.ContentWallItem
import com.norrifen.app.android.lillydoonamesfinderapp.framework.local.AppDatabase_Impl
import kotlinx.coroutines.flow.Flow
import java.util.concurrent.Callable

/**
 * Written for the build: the DAO of the RoomContentWallItem table (AppDatabase.getSettingsDao),
 * which holds the saved (bookmarked) content-wall items; members as ContentWallRepository calls
 * them.
 */
class ContentWallDao(@JvmField val database: AppDatabase_Impl) {
    @JvmField val converter = ContentWallItemConverter()
    @JvmField val insertAdapter = RoomEntityInserter(this, database, 2)
    @JvmField val keyedStatement = DatabaseStatement(database, 0)

    /** Every stored item, emitted again whenever the table changes. */
    fun getAllBookmarksItem(): Flow<List<ContentWallItem?>> =
        storedItemsFlow(database, "RoomContentWallItem")

    suspend fun addBookmarkItem(item: RoomContentWallItem) {
        CoroutinesRoom.execute(database, true, Callable { database.runInTransaction(Callable { insertAdapter.insert(item) }) })
    }

    suspend fun addBookmarkItems(items: List<RoomContentWallItem>) {
        CoroutinesRoom.execute(database, true, Callable { database.runInTransaction(Callable { insertAdapter.insert(items) }) })
    }

    suspend fun removeBookmarkItem(id: String) {
        CoroutinesRoom.execute(database, true, Callable { database.runInTransaction(Callable {
            val statement = keyedStatement.acquire()
            try {
                statement.bindString(1, id)
                statement.executeUpdateDelete()
            } finally {
                keyedStatement.release(statement)
            }
        }) })
    }

    /**
     * Deletes every stored item whose id is not in [ids] (after addBookmarkItems, this leaves the
     * table holding just the given items), as the subscription table's sync does.
     */
    suspend fun removeBookmarkItems(ids: List<String>) {
        CoroutinesRoom.execute(database, true, Callable { database.runInTransaction(Callable {
            val sql = StringBuilder("DELETE FROM RoomContentWallItem WHERE id NOT IN (")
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

/** The items stored in a table's contentWallItem column, emitted again whenever the table changes. */
internal fun storedItemsFlow(database: RoomDatabase, table: String): Flow<List<ContentWallItem?>> =
    CoroutinesRoom.createFlow(database, false, arrayOf(table), Callable {
        val query = RoomSQLiteQuery.acquire("SELECT * FROM $table", 0)
        val cursor = database.query(query, null)
        try {
            val column = cursor.getColumnIndexOrThrow("contentWallItem")
            val items = ArrayList<ContentWallItem?>(cursor.count)
            while (cursor.moveToNext()) {
                items.add(ContentWallItemConverter.toContentWallItem(if (cursor.isNull(column)) null else cursor.getString(column)))
            }
            items
        } finally {
            cursor.close()
            query.release()
        }
    })
