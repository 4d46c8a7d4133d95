package com.belretec.knowledgebase.model

import com.belretec.messenger.support.Json
import com.belretec.messenger.support.JsonClass

/**
 * Carries only subCategories, with the same name and type as in CategoriesWithSubCategories.
 */
@JsonClass(generateAdapter = true)
data class CategoriesWithSubCategoriesAllOf(

    @Json(name = "subCategories")
    val subCategories: List<CategoriesWithArticlesItem>
)
