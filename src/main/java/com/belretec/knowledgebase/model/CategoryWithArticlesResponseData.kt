package com.belretec.knowledgebase.model

import com.belretec.messenger.support.ob0
import com.belretec.messenger.support.yb0

/**
 * One required category; a missing or null category fails reading.
 */
@yb0(generateAdapter = true)
data class CategoryWithArticlesResponseData(
    @ob0(name = "category")
    val category: CategoryWithArticles
)
