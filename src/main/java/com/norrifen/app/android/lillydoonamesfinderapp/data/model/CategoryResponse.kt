/*
 * Groups a titled, typed category with its nullable product list.
 */
package com.norrifen.app.android.lillydoonamesfinderapp.data.model

import androidx.annotation.Keep

@Keep
data class CategoryResponse(
    val type: String?,
    val title : String?,
    val products: ArrayList<ProductResponse>?
)
