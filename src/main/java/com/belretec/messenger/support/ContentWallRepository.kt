package com.belretec.messenger.support

import com.norrifen.app.android.lillydoonamesfinderapp.data.model.ContentWallItem
import com.norrifen.app.android.lillydoonamesfinderapp.framework.local.AppDatabase
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import com.belretec.messenger.support.NotificationRepository as ContentWallApiRepositoryImpl
import com.belretec.messenger.support.RoomContentWallItem as ContentWallItemEntity

class ContentWallRepository(
    val contentWallApi: ContentWallApiRepositoryImpl,
    val database: AppDatabase,
) {

    /**
     * Emits only non-null entries whose isSaved is true; a null isSaved counts as not saved.
     */
    fun getBookmarks() = database.getSettingsDao().getAllBookmarksItem().map {
        it.mapNotNull { item ->
            if (item != null && item.is_saved == true) return@mapNotNull item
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
        database.getSettingsDao().addBookmarkItem(
            ContentWallItemEntity(
                item.id.orEmpty(),
                System.currentTimeMillis(),
                item.copy(is_saved = true),
            ),
        )
    }

    suspend fun addItems(items: ArrayList<ContentWallItem>) {
        val settingsDao = database.getSettingsDao()
        settingsDao.addBookmarkItems(items.map { item ->
            ContentWallItemEntity(
                item.id.orEmpty(),
                System.currentTimeMillis(),
                item,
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
        val item = database.getHistoryDao().fetchArticle(contentId)

        item?.contentWallItem?.let {
            addItem(item = it)
        }
    }

    /**
     * No-op when no article row exists; the loaded response is flagged and upserted with its
     * original articleId and syncTime.
     */
    suspend fun updateArticleSaved(id: String, saved: Boolean) {
        val article = database.getNameDao().getArticleById(id)

        if (article != null) {
            database.getNameDao().upsertArticle(
                ContentWallArticleEntity(
                    articleId = article.articleId,
                    syncTime = article.syncTime,
                    article = article.article.apply {
                        this?.is_saved = saved
                    },
                ),
            )
        }
    }

    suspend fun updateItemSaved(id: String, saved: Boolean) {
        val item = database.getHistoryDao().fetchArticle(id)

        if (item != null) {
            database.getHistoryDao().update(
                ContentWallSavedItem(
                    contentId = item.contentId,
                    syncTime = item.syncTime,
                    contentWallItem = item.contentWallItem.apply {
                        this?.is_saved = saved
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
        database.getSettingsDao().removeBookmarkItem(itemID)
    }

    // Written for the build: the members the content-wall view models call, handing on to the
    // content service and the bookmark table.

    /** The saved items by id (the search marks its results with these ids). */
    suspend fun getPreferences(): Map<String, ContentWallItem> =
        getBookmarks().first().associateBy { it.id.orEmpty() }

    /** The server's search results for the term; null when the answer has no body. */
    suspend fun search(term: String): List<ContentWallItem>? =
        contentWallApi.api.searchContentWall(term).body()

    /**
     * Stores the server's bookmarked items (addItems also drops stored bookmarks the server no
     * longer has). A failed answer leaves the table as it is.
     */
    suspend fun refreshBookmarks() {
        val response = contentWallApi.api.getContentWallBookmarked()
        if (response.isSuccessful) {
            response.body()?.let { addItems(it) }
        }
    }

    /** The stored feed (the last items loadContentWallFeed kept), emitted again on each change. */
    fun getContentWallItems() = database.getHistoryDao().getAll().map { it.filterNotNull() }
}
