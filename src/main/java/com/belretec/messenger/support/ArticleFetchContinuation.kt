/*
 * Suspending extension on ArticleViewModel that asks its content wall repository for one article
 * by id and returns nothing.
 */
package com.belretec.messenger.support

import com.norrifen.app.android.lillydoonamesfinderapp.ui.main.contentwall.viewmodel.article.ArticleViewModel

internal suspend fun ArticleViewModel.fetchArticle(articleId: String) {
    contentWallRepository.getArticle(articleId)
}
