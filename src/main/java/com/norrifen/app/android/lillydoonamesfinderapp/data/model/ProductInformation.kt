/*
 * Describes one extra product with its SKU, texts, image, brand color, an overview flag and
 * highlights, every field nullable.
 */
package com.norrifen.app.android.lillydoonamesfinderapp.data.model

import androidx.annotation.Keep
import java.util.ArrayList

@Keep
data class ProductInformation(
    val sku: String?,
    val title: String?,
    val image_url: String?,
    val description: String?,
    val summary: String?,
    val brand_color: String?,
    val show_in_overview: Boolean?,
    val highlights: ArrayList<ProductHighlight>?
)
