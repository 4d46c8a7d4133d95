/*
 * Wraps the single required category value found under the data key.
 */
package com.belretec.knowledgebase.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CategoryResponseData(

    @Json(name = "category")
    val category: CategoryWithRelation
)
