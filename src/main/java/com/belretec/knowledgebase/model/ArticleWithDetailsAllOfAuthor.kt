/*
 * Holds an article author's id, name and avatar, all three required strings in the JSON form.
 */
package com.belretec.knowledgebase.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
public data class ArticleWithDetailsAllOfAuthor(
  @Json(name = "id")
  public val id: String,
  @Json(name = "name")
  public val name: String,
  @Json(name = "avatar")
  public val avatar: String
)
