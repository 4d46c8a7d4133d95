/*
 * Holds descriptive fields for one product, all nullable, plus an optional list of highlight
 * entries.
 */
package com.norrifen.app.android.lillydoonamesfinderapp.data.model.subscriptionconfigurator

data class ProductDetails(
    val id: String?,
    val title: String?,
    val description: String?,
    val sub_brand: String?,
    val sub_brand_image: String?,
    val title_tag: String?,
    val highlights: List<ProductHighlights>?
)
