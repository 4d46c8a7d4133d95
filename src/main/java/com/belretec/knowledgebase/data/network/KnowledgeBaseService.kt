package com.belretec.knowledgebase.data.network

import com.belretec.knowledgebase.model.ArticleCommentPost
import com.belretec.knowledgebase.model.ArticleCommentResponse
import com.belretec.knowledgebase.model.ArticleFeedbackPost
import com.belretec.knowledgebase.model.ArticleFeedbackResponse
import com.belretec.knowledgebase.model.ArticleResponse
import com.belretec.knowledgebase.model.ArticleViewPost
import com.belretec.knowledgebase.model.ArticleViewResponse
import com.belretec.knowledgebase.model.CategoriesWithArticlesResponse
import com.belretec.knowledgebase.model.CategoryWithArticlesResponse
import com.belretec.knowledgebase.model.FindArticlesPost
import com.belretec.knowledgebase.model.SearchArticlesResponse
import com.belretec.knowledgebase.model.SuggestFromContextArticlesPost
import com.belretec.knowledgebase.model.SuggestedFromContextArticlesResponse
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * Interface for Knowledge Base API
 * type-safe Retrofit-style interface with suspend functions
 */
internal interface KnowledgeBaseService {
    
    /**
     * Find Articles
     */
    @POST("v1/messenger/knowledge-base/articles/search")
    suspend fun searchArticles(
        @Query("sessionToken") sessionToken: String,
        @Query("companyId") companyId: String,
        @Body request: FindArticlesPost
    ): SearchArticlesResponse

    /**
     * Find Categories with Articles
     */
    @GET("v1/messenger/knowledge-base/categories/articles")
    suspend fun getCategoriesWithArticles(
        @Query("sessionToken") sessionToken: String,
        @Query("companyId") companyId: String,
        @Query("languageId") languageId: String,
        @Query("pageUrl") pageUrl: String
    ): CategoriesWithArticlesResponse

    /**
     * Find Category with Articles
     */
    @GET("v1/messenger/knowledge-base/categories/{categoryId}/articles")
    suspend fun getCategoryArticles(
        @Path("categoryId") categoryId: String,
        @Query("sessionToken") sessionToken: String,
        @Query("companyId") companyId: String,
        @Query("languageId") languageId: String,
        @Query("pageUrl") pageUrl: String,
        @Query("offset") offset: Int,
        @Query("limit") limit: Int
    ): CategoryWithArticlesResponse

    /**
     * Find Suggested Articles From Context
     */
    @POST("v1/messenger/knowledge-base/articles/suggest_contextual")
    suspend fun suggestFromContextArticles(
        @Query("sessionToken") sessionToken: String,
        @Query("companyId") companyId: String,
        @Body request: SuggestFromContextArticlesPost
    ): SuggestedFromContextArticlesResponse

    /**
     * Find Article Details
     */
    @GET("v1/messenger/knowledge-base/articles/{articleId}")
    suspend fun getArticleDetails(
        @Path("articleId") articleId: String,
        @Query("sessionToken") sessionToken: String,
        @Query("companyId") companyId: String,
        @Query("languageId") languageId: String,
        @Query("pageUrl") pageUrl: String
    ): ArticleResponse

    /**
     * Post Article Feedback
     */
    @POST("v1/messenger/knowledge-base/articles/{articleId}/feedback")
    suspend fun postArticleFeedback(
        @Path("articleId") articleId: String,
        @Query("sessionToken") sessionToken: String,
        @Query("companyId") companyId: String,
        @Body request: ArticleFeedbackPost
    ): ArticleFeedbackResponse

    /**
     * Post Article Comment
     */
    @POST("v1/messenger/knowledge-base/articles/{articleId}/comment")
    suspend fun postArticleComment(
        @Path("articleId") articleId: String,
        @Query("sessionToken") sessionToken: String,
        @Query("companyId") companyId: String,
        @Body request: ArticleCommentPost
    ): ArticleCommentResponse

    /**
     * Post Article View
     */
    @POST("v1/messenger/knowledge-base/articles/{articleId}/view")
    suspend fun postArticleView(
        @Path("articleId") articleId: String,
        @Query("sessionToken") sessionToken: String,
        @Query("companyId") companyId: String,
        @Body request: ArticleViewPost
    ): ArticleViewResponse
}
