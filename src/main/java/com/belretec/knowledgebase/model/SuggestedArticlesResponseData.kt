package com.belretec.knowledgebase.model

import com.belretec.messenger.support.ob0
import com.belretec.messenger.support.yb0

/**
 * Its adapter fails when suggestArticles is absent or null.
 */
@yb0(generateAdapter = true)
data class SuggestedArticlesResponseData(

    @ob0(name = "suggestArticles")
    val suggestArticles: PaginatedFoundArticles

)
