package com.belretec.knowledgebase.model

import com.belretec.messenger.support.ob0
import com.belretec.messenger.support.yb0

/**
 * Outer envelope. Its adapter fails when data is absent or null.
 */
@yb0(generateAdapter = true)
data class SuggestedFromContextArticlesResponse(

    @ob0(name = "data")
    val data: SuggestedFromContextArticlesResponseData

)
