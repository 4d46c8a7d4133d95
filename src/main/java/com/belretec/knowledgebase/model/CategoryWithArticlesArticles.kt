package com.belretec.knowledgebase.model

import com.belretec.messenger.support.ob0
import com.belretec.messenger.support.yb0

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
