package com.belretec.knowledgebase.model

import com.squareup.moshi.Json as ob0
import com.squareup.moshi.JsonClass as yb0

/**
 * Both fields are required; an empty results list is still a valid value.
 */
@yb0(generateAdapter = true)
data class CategoryWithArticlesArticles(
    @ob0(name = "pageInfo")
    val pageInfo: PageInfo,

    @ob0(name = "results")
    val results: List<Article>
)
