package com.belretec.knowledgebase.model

import com.belretec.messenger.support.ob0
import com.belretec.messenger.support.yb0

/**
 * Both properties default to null, so an empty object still deserializes.
 */
@yb0(generateAdapter = true)
data class CategoryWithRelationAllOf(
    @ob0(name = "parentCategory")
    val parentCategory: Category? = null,

    @ob0(name = "subCategories")
    val subCategories: List<Category>? = null
)
{

}
