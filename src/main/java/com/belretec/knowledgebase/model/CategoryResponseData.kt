package com.belretec.knowledgebase.model

import com.belretec.messenger.support.Json
import com.belretec.messenger.support.JsonClass

/**
 * Holds the required "category" object, which may not be null.
 */
@JsonClass(generateAdapter = true)
data class CategoryResponseData(

    @Json(name = "category")
    val category: CategoryWithRelation
)
