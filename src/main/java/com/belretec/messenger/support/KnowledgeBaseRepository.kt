/*
 * Wraps the knowledge base network service for the support screens. Each call except
 * getSessionInfo first reads the session token, company id and locale through getSessionInfo. It
 * then passes those values, with a fixed page URL, to one service endpoint and unwraps the
 * response's data field. Lookups map article and category results into the app's list and detail
 * models, while the feedback, comment and view calls return the service's own result objects.
 * Search returns a Paging 3 flow whose sources reuse the session values read once when
 * findArticles was called, so a later token change does not reach an existing flow.
 */
package com.belretec.messenger.support

import androidx.paging.Pager
import androidx.paging.PagingConfig
import com.belretec.knowledgebase.data.network.KnowledgeBaseService
import com.belretec.knowledgebase.model.ArticleCommentPost
import com.belretec.knowledgebase.model.ArticleFeedbackPost
import com.belretec.knowledgebase.model.ArticleViewPost
import com.belretec.knowledgebase.model.ArticleWithDetails
import com.belretec.knowledgebase.model.FindArticlesPost
import com.belretec.knowledgebase.model.FindArticlesPostPaging
import com.belretec.knowledgebase.model.SuggestFromContextArticlesPost

internal class KnowledgeBaseRepository(
    val service: KnowledgeBaseService,
    val authRepository: AuthRepository,
    val settingsRepository: SettingsRepository,
) {

    /**
     * Sends no keywords with autosuggest on and a paging of 5, and keeps only id and title of each
     * result, so the third ArticleListItem value is always null here.
     */
    suspend fun suggestArticlesFromContext(): List<ArticleListItem> {
        val (sessionToken, companyId, locale) = getSessionInfo()

        val response = service.suggestFromContextArticles(
            sessionToken = sessionToken,
            companyId = companyId,
            request = SuggestFromContextArticlesPost(
                languageId = locale,
                pageUrl = "https://",
                keywords = listOf(),
                autosuggest = true,
                paging = FindArticlesPostPaging(5)
            )
        )

        return response.data.suggestArticlesFromContext.results.map {
            ArticleListItem(it.id, it.title, null)
        }
    }

    /**
     * The reaction is matched by its value string through enum valueOf, which throws
     * IllegalArgumentException unless a Reaction constant has exactly that name.
     */
    suspend fun submitArticleFeedback(articleFeedbackRequest: ArticleFeedbackRequest) = run {
        val (sessionToken, companyId) = getSessionInfo()
        service.postArticleFeedback(
            articleId = articleFeedbackRequest.articleId,
            sessionToken = sessionToken,
            companyId = companyId,
            request = ArticleFeedbackPost(
                articleTitle = articleFeedbackRequest.articleTitle,
                pageUrl = "https://",
                reaction = ArticleFeedbackPost.Reaction.valueOf(articleFeedbackRequest.reaction.value)
            )
        ).data.articleFeedback
    }

    /**
     * The email and text are forwarded as given, and the call returns the service's articleComment
     * result.
     */
    suspend fun submitArticleComment(articleCommentRequest: ArticleCommentRequest) = run {
        val (sessionToken, companyId) = getSessionInfo()
        service.postArticleComment(
            articleId = articleCommentRequest.articleId,
            sessionToken = sessionToken,
            companyId = companyId,
            request = ArticleCommentPost(
                articleTitle = articleCommentRequest.articleTitle,
                pageUrl = "https://",
                text = articleCommentRequest.text,
                email = articleCommentRequest.email,
            )
        ).data.articleComment
    }

    /**
     * Uses offset paging: skip becomes the offset and the limit is fixed at 10, so skip 20 asks
     * for items 21 to 30.
     */
    suspend fun getCategoryArticles(
        categoryId: String,
        skip: Int,
    ) = run {
        val (sessionToken, companyId, locale) = getSessionInfo()
        val response = service.getCategoryArticles(
            categoryId = categoryId,
            sessionToken = sessionToken,
            companyId = companyId,
            languageId = locale,
            pageUrl = "https://",
            offset = skip,
            limit = 10
        )
        response.data.category
    }

    suspend fun findArticles(freeText: String) = run {
        val (sessionToken, companyId, locale) = getSessionInfo()
        // The search request is built once and shared by every paging source the factory below
        // creates.
        val post = FindArticlesPost(locale, "https://", freeText)
        // The first load asks for 30 items, which is three pages of 10. The next page is requested
        // when the reader is within one item of the loaded end. With placeholders off, the list
        // holds only loaded items.
        Pager(
            config = PagingConfig(
                pageSize = 10,
                prefetchDistance = 1,
                enablePlaceholders = false,
                initialLoadSize = 30
            ),
            pagingSourceFactory = { FindArticlesPagingSource(this, sessionToken, companyId, post) }
        ).flow
    }

    suspend fun trackArticleView(articleId: String, articleTitle: String) = run {
        val (sessionToken, companyId) = getSessionInfo()
        service.postArticleView(
            articleId = articleId,
            sessionToken = sessionToken,
            companyId = companyId,
            request = ArticleViewPost(
                articleTitle = articleTitle,
                pageUrl = "https://"
            )
        ).data.articleView
    }

    /**
     * Builds only two levels. Subcategories get null children, so their own subcategories are not
     * read. The last argument is false for every item built here.
     */
    suspend fun getCategoriesWithArticles(): List<CategoryListItem> {
        val (sessionToken, companyId, locale) = getSessionInfo()
        val response = service.getCategoriesWithArticles(
            sessionToken = sessionToken,
            companyId = companyId,
            languageId = locale,
            pageUrl = "https://"
        )
        return response.data.categoriesWithArticles.map { category ->
            val articles = category.articles
            CategoryListItem(
                category.id,
                category.title,
                articles.results.map { ArticleListItem(it.id, it.title, null) },
                ArticlePaging.of(articles.pageInfo),
                category.subCategories.map { subCategory ->
                    val subArticles = subCategory.articles
                    CategoryListItem(
                        subCategory.id,
                        subCategory.title,
                        subArticles.results.map { ArticleListItem(it.id, it.title, null) },
                        ArticlePaging.of(subArticles.pageInfo),
                        null,
                        false
                    )
                },
                false
            )
        }
    }

    /**
     * Only the id, title and body of the detailed article are kept.
     */
    suspend fun getArticleDetails(
        articleId: String
    ): ArticleDetails {
        val (sessionToken, companyId, locale) = getSessionInfo()
        val article: ArticleWithDetails = service.getArticleDetails(
            articleId = articleId,
            sessionToken = sessionToken,
            companyId = companyId,
            languageId = locale,
            pageUrl = "https://"
        ).data.article
        return ArticleDetails(
            article.id,
            article.title,
            article.body
        )
    }

    // Session token, knowledge base company id and locale
    suspend fun getSessionInfo(): Triple<String, String, String> {
        // A missing session token or stored company id throws IllegalStateException, which
        // propagates out of every repository call that needs session info. The locale is used as
        // returned.
        val token = authRepository.sessionToken()
            ?: throw IllegalStateException("Session Token null")
        val companyId = settingsRepository.preferences.sharedPreferences
            .getString("integrations_elevio_company_id", null)
            ?: throw IllegalStateException("Knowledge base companyId null")
        val locale = settingsRepository.selectedLanguage()

        return Triple(token, companyId, locale)
    }
}
