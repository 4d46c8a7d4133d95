/*
 * Holds the PaginatedFoundArticles list found under the suggestArticles key inside a response's
 * data object.
 */
package com.belretec.knowledgebase.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SuggestedArticlesResponseData(

    @Json(name = "suggestArticles")
    val suggestArticles: PaginatedFoundArticles

)
