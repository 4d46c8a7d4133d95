/*
 * Request body holding a language, a page URL and keywords with an autosuggest flag; paging is
 * optional and defaults to null.
 */
package com.belretec.knowledgebase.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SuggestFromContextArticlesPost(
  @Json(name = "languageId") val languageId: String,
  @Json(name = "pageUrl") val pageUrl: String,
  @Json(name = "keywords") val keywords: List<String>,
  @Json(name = "autosuggest") val autosuggest: Boolean,
  @Json(name = "paging") val paging: FindArticlesPostPaging? = null
)
