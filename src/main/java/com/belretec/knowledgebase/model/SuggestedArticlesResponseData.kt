package com.belretec.knowledgebase.model

import com.squareup.moshi.Json as ob0
import com.squareup.moshi.JsonClass as yb0

/**
 * Its adapter fails when suggestArticles is absent or null.
 */
@yb0(generateAdapter = true)
data class SuggestedArticlesResponseData(

    @ob0(name = "suggestArticles")
    val suggestArticles: PaginatedFoundArticles

)
