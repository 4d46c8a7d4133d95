/*
 * Holds a category's id and title together with its articles block; all three are non-null and
 * have no defaults.
 */
package com.belretec.knowledgebase.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@Suppress("EXPERIMENTAL_API_USAGE")
@JsonClass(generateAdapter = true)
data class CategoriesWithArticlesItem(
  @Json(name = "id") val id: String,
  @Json(name = "title") val title: String,
  @Json(name = "articles") val articles: CategoriesWithArticlesItemArticles
)
