/*
 * Holds the PaginatedFoundArticles found under the suggestArticlesFromContext key inside the
 * response's data object.
 */
package com.belretec.knowledgebase.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SuggestedFromContextArticlesResponseData(

    @Json(name = "suggestArticlesFromContext")
    val suggestArticlesFromContext: PaginatedFoundArticles

)
