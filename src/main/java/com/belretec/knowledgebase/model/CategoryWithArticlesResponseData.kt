package com.belretec.knowledgebase.model

import com.squareup.moshi.Json as ob0
import com.squareup.moshi.JsonClass as yb0

/**
 * One required category; a missing or null category fails reading.
 */
@yb0(generateAdapter = true)
data class CategoryWithArticlesResponseData(
    @ob0(name = "category")
    val category: CategoryWithArticles
)
