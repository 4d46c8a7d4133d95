package com.norrifen.app.android.lillydoonamesfinderapp.framework.local

import android.os.CancellationSignal
import androidx.room.CoroutinesRoom
import androidx.room.RoomSQLiteQuery
import com.belretec.messenger.support.ContentWallArticleEntity
import com.belretec.messenger.support.ContentWallItemConverter
import com.belretec.messenger.support.RoomEntityInserter
import com.google.gson.Gson
import com.norrifen.app.android.lillydoonamesfinderapp.data.model.ContentWallArticleResponse
import java.util.concurrent.Callable

/**
 * Written for the build: the DAO of the RoomArticle table (AppDatabase.getNameDao), as
 * ContentWallRepository calls it. support/ArticleDao.java holds this role among many unrelated
 * ones (fragment store, model loaders, ...) and stays out of the build; its query is used here.
 */
class ArticleDao(@JvmField val database: AppDatabase_Impl) {
    @JvmField val converters = ContentWallItemConverter()
    private val inserter = RoomEntityInserter(this, database, 0)

    suspend fun getArticleById(id: String?): ContentWallArticleEntity? {
        val query = RoomSQLiteQuery.acquire("SELECT * FROM RoomArticle WHERE articleId IS ?", 1)
        if (id == null) query.bindNull(1) else query.bindString(1, id)
        return CoroutinesRoom.execute(database, false, CancellationSignal(), Callable {
            val cursor = database.query(query, null)
            try {
                if (!cursor.moveToFirst()) return@Callable null
                ContentWallArticleEntity(
                    cursor.getString(cursor.getColumnIndexOrThrow("articleId")),
                    cursor.getLong(cursor.getColumnIndexOrThrow("syncTime")),
                    Gson().fromJson(cursor.getString(cursor.getColumnIndexOrThrow("article")), ContentWallArticleResponse::class.java),
                )
            } finally {
                cursor.close()
                query.release()
            }
        })
    }

    suspend fun upsertArticle(entity: ContentWallArticleEntity) {
        CoroutinesRoom.execute(database, true, Callable { inserter.insert(entity) })
    }
}
