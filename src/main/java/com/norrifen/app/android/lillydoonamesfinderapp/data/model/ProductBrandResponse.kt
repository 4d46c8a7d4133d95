/*
 * Groups a list of ProductResponse items with nullable labels and a nullable is_new flag.
 */
package com.norrifen.app.android.lillydoonamesfinderapp.data.model

import androidx.annotation.Keep
import java.util.ArrayList

/**
 * products is the only non-null property; every other field may be null.
 */
@Keep
data class ProductBrandResponse(
        val type: String?,
        val brand: String?,
        val title: String?,
        val brand_title: String?,
        val is_new: Boolean?,
        val products: ArrayList<ProductResponse>,
        val overview_header: String?
) {

}
