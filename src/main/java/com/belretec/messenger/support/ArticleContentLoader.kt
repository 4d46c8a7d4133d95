/*
 * Hands the view model's held item to its content wall repository, or loads the article by id when
 * no item is held.
 */
package com.belretec.messenger.support

import com.norrifen.app.android.lillydoonamesfinderapp.ui.main.contentwall.viewmodel.article.ArticleViewModel

internal suspend fun loadArticleContent(viewModel: ArticleViewModel, articleId: String) {
    val contentWallRepository = viewModel.contentWallRepository
    viewModel.item?.let { contentWallRepository.addItem(it) } ?: contentWallRepository.loadArticle(articleId)
}
