package com.belretec.messenger.support

import com.norrifen.app.android.lillydoonamesfinderapp.data.model.ContentWallArticleResponse
import com.norrifen.app.android.lillydoonamesfinderapp.framework.local.AppDatabase_Impl
import kotlinx.coroutines.flow.FlowCollector

suspend fun FlowCollector<Any>.loadContentWallArticle(
    db: DatabaseHolder,
    articleId: String,
    forceRefresh: Boolean
) {
    // A cached copy is emitted before any network call, so callers see it even when a refresh
    // follows or fails.
    val cached = db.database.articleDao().getArticleById(articleId)
    if (cached != null) {
        emit(Success(cached.response))
    }
    // A cached article younger than five minutes is served without a refresh
    if (cached != null && !forceRefresh && System.currentTimeMillis() - cached.timestamp <= 300000) {
        return
    }
    emit(Loading())
    var emitting = false
    try {
        val api = db.provider.contentService.getFullContentArticle(articleId)
        if (!api.rawResponse.isSuccessful) {
            emitting = true
            emit(FailureResult(ErrorParser.parseError(api)))
            return
        }
        val article = api.body as ContentWallArticleResponse?
        emitting = true
        emit(Success(article))
        emitting = false
        if (article != null) {
            val dao = db.database.articleDao()
            // The entity is stamped with the write time, which the five-minute check compares
            // against on later loads.
            val offlineEntity = RoomArticleEntity(article.id ?: "", System.currentTimeMillis(), article)
            RoomCoroutineExecutor.execute(dao.db as AppDatabase_Impl, ArticleUpsertCallable(dao, offlineEntity, 0))
        }
    } catch (e: Throwable) {
        // Any throwable, including a failed cast, ends in a FailureResult instead of propagating,
        // except one raised while the collector receives the server's answer.
        if (emitting) throw e
        emit(FailureResult(TypedWrapper(e).error as ErrorMessage))
    }
}
