/*
 * Carries paging info and article results; parsing rejects either one when missing or null.
 */
package com.belretec.knowledgebase.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CategoryWithArticlesArticles(
    @Json(name = "pageInfo")
    val pageInfo: PageInfo,

    @Json(name = "results")
    val results: List<Article>
)
