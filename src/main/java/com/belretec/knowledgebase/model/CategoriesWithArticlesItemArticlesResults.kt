/*
 * One article entry with required id, title and lastPublishedAt, mapped to JSON keys of the same
 * names.
 */
package com.belretec.knowledgebase.model

import com.squareup.moshi.JsonClass
import com.squareup.moshi.Json

@JsonClass(generateAdapter = true)
data class CategoriesWithArticlesItemArticlesResults(

    @Json(name = "id")
    val id: String,
    @Json(name = "title")
    val title: String,
    @Json(name = "lastPublishedAt")
    val lastPublishedAt: Long
)
