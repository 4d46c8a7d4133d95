package com.belretec.knowledgebase.model

import com.squareup.moshi.Json as ob0
import com.squareup.moshi.JsonClass as yb0

/**
 * Its adapter fails when suggestArticlesFromContext is absent or null.
 */
@yb0(generateAdapter = true)
data class SuggestedFromContextArticlesResponseData(

    @ob0(name = "suggestArticlesFromContext")
    val suggestArticlesFromContext: PaginatedFoundArticles

)
