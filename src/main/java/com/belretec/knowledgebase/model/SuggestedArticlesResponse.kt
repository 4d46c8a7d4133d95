package com.belretec.knowledgebase.model

import com.squareup.moshi.Json as ob0
import com.squareup.moshi.JsonClass as yb0

/**
 * Outer envelope. Its adapter fails when data is absent or null.
 */
@yb0(generateAdapter = true)
data class SuggestedArticlesResponse(

    @ob0(name = "data")
    val data: SuggestedArticlesResponseData

)
