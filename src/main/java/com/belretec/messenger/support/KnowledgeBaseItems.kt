package com.belretec.messenger.support

import com.belretec.knowledgebase.model.ArticleFeedbackPost
import com.belretec.knowledgebase.model.PageInfo

/*
 * The help centre's list items and requests (missing from the first commit; written from
 * KnowledgeBaseRepository, which makes and reads them with these fields).
 */

/** An article in a list (categories, suggestions, search results). */
data class ArticleListItem(val id: String, val title: String, val subtitle: String?)

/**
 * Where a category's article list goes on: the offset of the next page, null at the end; [total] is
 * how many articles the category holds (the overview offers "load more" while fewer are shown).
 */
data class ArticlePaging(val next: Int?, val previous: Int?, val total: Int = 0) {
    companion object {
        /** Pages are [PAGE_SIZE] long and numbered from 1. */
        const val PAGE_SIZE = 10

        @JvmStatic
        fun of(pageInfo: PageInfo) = ArticlePaging(
            if (pageInfo.currentPage < pageInfo.totalPages) pageInfo.currentPage * PAGE_SIZE else null,
            if (pageInfo.currentPage > 1) (pageInfo.currentPage - 2) * PAGE_SIZE else null,
            pageInfo.totalCount,
        )
    }
}

/** A category with its first articles and, one level down, its subcategories (null below that). */
data class CategoryListItem(
    val id: String,
    val title: String,
    val articles: List<ArticleListItem>,
    val paging: ArticlePaging,
    val subCategories: List<CategoryListItem>?,
    val expanded: Boolean,
)

/** The reader's reaction to an article. */
data class ArticleFeedbackRequest(val articleId: String, val articleTitle: String, val reaction: ArticleFeedbackPost.Reaction)

/** The reader's comment on an article. */
data class ArticleCommentRequest(val articleId: String, val articleTitle: String, val text: String, val email: String?)
