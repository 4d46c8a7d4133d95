/*
 * Gets the categories and stops if they are null; otherwise maps them with file into articles and
 * emits ArticlesLoaded.
 */
package com.belretec.messenger.support

suspend fun CallStatusComancellationDialog.loadMatchList(file: String) {
    val categories = getCategories() ?: return
    val articles = mapArticles(categories, file, ModuleLambda.toggleFlag)
    articlesState.emit(ArticlesLoaded(articles))
}
