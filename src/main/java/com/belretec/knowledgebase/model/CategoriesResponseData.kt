package com.belretec.knowledgebase.model

import com.belretec.messenger.support.ob0
import com.belretec.messenger.support.yb0

/**
 * The categories list is required and may not be null.
 */
@Suppress("EXPERIMENTAL_API_USAGE")
@yb0(generateAdapter = true)
data class CategoriesResponseData(
  @ob0(name = "categories") val categories: List<CategoryWithRelation>
)
