package com.belretec.knowledgebase.model

import com.belretec.messenger.support.ob0
import com.belretec.messenger.support.yb0

/**
 * The data object is required; absence or null fails parsing.
 */
@Suppress("EXPERIMENTAL_API_USAGE")
@yb0(generateAdapter = true)
data class CategoriesResponse(
  @ob0(name = "data") val data: CategoriesResponseData
)
