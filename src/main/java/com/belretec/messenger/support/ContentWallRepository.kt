package com.belretec.messenger.support

import com.norrifen.app.android.lillydoonamesfinderapp.data.model.ContentWallItem
import com.norrifen.app.android.lillydoonamesfinderapp.framework.local.AppDatabase
import kotlinx.coroutines.flow.map

class ContentWallRepository(
    val contentWallApi: ContentWallApiRepositoryImpl,
    val database: AppDatabase,
) {

    /**
     * Emits only non-null entries whose isSaved is true; a null isSaved counts as not saved.
     */
    fun getBookmarks() = database.settingsDao().getAllBookmarksItem().map {
        it.mapNotNull { item ->
            if (item != null && item.isSaved == true) return@mapNotNull item
            return@mapNotNull null
        }
    }

    /**
     * With a null id the saved flags in the history and article tables are left alone, yet the
     * bookmark is still stored under an empty id.
     */
    suspend fun addItem(item: ContentWallItem) {
        if (item.id != null) {
            updateItemSaved(item.id, true)
            updateArticleSaved(item.id, true)
        }
        database.settingsDao().addBookmarkItem(
            ContentWallItemEntity(
                id = item.id.orEmpty(),
                syncTime = System.currentTimeMillis(),
                contentWallItem = item.copy(isSaved = true),
            ),
        )
    }

    suspend fun addItems(items: ArrayList<ContentWallItem>) {
        val settingsDao = database.settingsDao()
        settingsDao.addBookmarkItems(items.map { item ->
            ContentWallItemEntity(
                id = item.id.orEmpty(),
                syncTime = System.currentTimeMillis(),
                contentWallItem = item,
            )
        })

        settingsDao.removeBookmarkItems(items.map { item ->
            item.id.orEmpty()
        })
    }

    /**
     * Does nothing when the history has no row for contentId or that row has no item.
     */
    suspend fun loadArticle(contentId: String) {
        val item = database.historyDao().fetchArticle(contentId)

        item?.contentWallItem?.let {
            addItem(item = it)
        }
    }

    /**
     * No-op when no article row exists; the loaded response is flagged and upserted with its
     * original articleId and syncTime.
     */
    suspend fun updateArticleSaved(id: String, saved: Boolean) {
        val article = database.nameDao().getArticleById(id)

        if (article != null) {
            database.nameDao().upsertArticle(
                ContentWallArticleEntity(
                    articleId = article.articleId,
                    syncTime = article.syncTime,
                    contentWallArticleResponse = article.contentWallArticleResponse.apply {
                        this?.set_saved(saved)
                    },
                ),
            )
        }
    }

    suspend fun updateItemSaved(id: String, saved: Boolean) {
        val item = database.historyDao().fetchArticle(id)

        if (item != null) {
            database.historyDao().update(
                ContentWallSavedItem(
                    id = item.id,
                    syncTime = item.syncTime,
                    contentWallItem = item.contentWallItem.apply {
                        this?.set_saved(saved)
                    },
                ),
            )
        }
    }

    /**
     * Clears the saved flag in both tables before the bookmark row is deleted.
     */
    suspend fun removeItem(itemID: String) {
        updateItemSaved(itemID, false)
        updateArticleSaved(itemID, false)
        database.settingsDao().removeBookmarkItem(itemID)
    }
}
