/*
 * Describes a product and its variants; id and variant_id are required, every other field
 * nullable.
 */
package com.norrifen.app.android.lillydoonamesfinderapp.data.model.subscriptionconfigurator

data class Product(
    val id: String,
    val title: String?,
    val type: String?,
    val image_url: String?,
    val variants: List<DesignVariant>?,
    val variant_id: String,
    val sub_brand: String?,
    val additional_information: List<String>?
)
