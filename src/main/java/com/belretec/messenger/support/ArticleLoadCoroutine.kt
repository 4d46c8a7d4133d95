/*
 * Loads an article from articleRepository, by the stored item when one is set and otherwise by its
 * title. It then collects the resulting states to drive the loader, send failures as error events
 * and publish the loaded item's title and body.
 */
package com.belretec.messenger.support

import com.norrifen.app.android.lillydoonamesfinderapp.ui.main.contentwall.viewmodel.article.ArticleViewModel

internal suspend fun ArticleViewModel.loadArticle(
    isPullToRefresh: Boolean = false
) {
    val flow =
            if (this.item != null) {
                articleRepository.loadArticle(this.item!!, isPullToRefresh)
            } else {
                articleRepository.loadArticle(this.articleTitle ?: "",  isPullToRefresh)
            }
    flow.collect { state ->
        when (state) {
            is State.Loading -> {
                // Silent refreshes keep the loader hidden.
                if (!state.isSilentRefresh) activityTemplate.showLoader(true)
            }
            is State.Failure -> {
                activityTemplate.showLoader(false)
                errorEvents.c(Event(state.apiError))
            }
            is State.Success -> {
                activityTemplate.showLoader(false)
                // Success replaces item, so any later call loads by item rather than by title.
                this.item = state.value.getValue()
                this.title.l(item?.articleTitle)
                this.markDown.l(item?.articleBody)
            }
        }
    }
}
