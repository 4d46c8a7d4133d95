/*
 * Top-level body holding the required data object under the JSON key data.
 */
package com.belretec.knowledgebase.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SuggestedFromContextArticlesResponse(

    @Json(name = "data")
    val data: SuggestedFromContextArticlesResponseData

)
