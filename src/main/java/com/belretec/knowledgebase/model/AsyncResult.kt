/*
 * Holds one required status string, mapped to the JSON key status.
 */
package com.belretec.knowledgebase.model

import com.squareup.moshi.JsonClass
import com.squareup.moshi.Json

@JsonClass(
    generateAdapter = true
)
data class AsyncResult(
    @Json(name = "status")
    @JvmField
    val status: String
)
