/*
 * Loads one content wall article cache-first and emits states through the Transformer receiver. It
 * emits the cached copy first, then Loading, then the network result. A fetched article is stored
 * back with the current time.
 */
package com.belretec.messenger.support

import com.norrifen.app.android.lillydoonamesfinderapp.data.model.ContentWallItem
import com.norrifen.app.android.lillydoonamesfinderapp.framework.local.AppDatabase_Impl
import kotlin.coroutines.cancellation.CancellationException

suspend fun Transformer.loadContentWallArticle(
    repository: DatabaseHolder, item: ContentWallItem, forceRefresh: Boolean
) {
    val id = item.id ?: ""

    val cachedEntity = repository.database.contentArticleDao().getArticleById(id)
    // The cached copy is shown even when a reload follows, so the screen has content while it
    // waits.
    cachedEntity?.let { emit(Success(it.article)) }

    // A cached article younger than five minutes is only reloaded when a refresh is forced
    if (cachedEntity == null || forceRefresh || System.currentTimeMillis() - cachedEntity.savedAt > 300000) {
        emit(Loading())
    } else {
        return
    }

    try {
        val response = repository.contentService.api.getContentArticle(id)

        if (!response.rawResponse.isSuccessful) {
            emit(FailureResult(ErrorParser.parseError(response)))
            return
        }

        val articleResponse = response.body
        // The fetched article takes these five fields from the list item, so they match what the
        // feed showed.
        articleResponse?.let {
            it.is_saved = item.is_saved
            it.image_url = item.image_url
            it.reading_time = item.reading_time
            it.is_sponsored = item.is_sponsored
            it.contains_ads = item.contains_ads
        }

        emit(Success(articleResponse))

        articleResponse?.let {
            val dao = repository.database.contentArticleDao()
            val entity = CachedArticle(it.id ?: "", System.currentTimeMillis(), it)
            DatabaseCalls.perform(dao.db as AppDatabase_Impl, ArticleDaoTask(dao, entity, 0))
        }
    } catch (e: Throwable) {
        // Cancellation is rethrown so the coroutine still stops, and every other error becomes a
        // FailureResult.
        if (e is CancellationException) throw e
        emit(FailureResult(SharedFactory(e).value as ErrorMessage))
    }
}
