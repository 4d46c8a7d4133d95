package com.belretec.knowledgebase.model

import com.belretec.messenger.support.ob0
import com.belretec.messenger.support.yb0

/**
 * Its adapter fails when suggestArticlesFromContext is absent or null.
 */
@yb0(generateAdapter = true)
data class SuggestedFromContextArticlesResponseData(

    @ob0(name = "suggestArticlesFromContext")
    val suggestArticlesFromContext: PaginatedFoundArticles

)
