/*
 * Pairs a nullable title with a nullable list of CategoryResponse items.
 */
package com.norrifen.app.android.lillydoonamesfinderapp.data.model

import java.util.ArrayList

/**
 * selected is mutable and starts false unless passed in.
 */
data class ProductCategory(
        val title: String?,
        val products: ArrayList<CategoryResponse>?,
        var selected: Boolean = false
)
