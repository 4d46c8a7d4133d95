/*
 * Emits UnitEvent, then fetches the article and emits it as ArticleEvent before calling
 * removeElement on it; any Exception is logged and emitted as ErrorMessage.
 */
package com.belretec.messenger.support

internal suspend fun MainViewModel.fetchArticle(id: String?) {
    try {
        _resultFlow.emit(UnitEvent)

        val articleDetails = repository.getArticleDetails(id = id)
        _resultFlow.emit(ArticleEvent(articleDetails))

        removeElement(articleDetails)
    } catch (e: Exception) {
        ErrorLogger.log("Failed to get article for id $id", 2, e)

        _resultFlow.emit(ErrorMessage(e.toString()))
    }
}
