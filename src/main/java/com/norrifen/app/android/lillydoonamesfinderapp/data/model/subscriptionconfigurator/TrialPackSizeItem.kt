/*
 * Holds one trial pack option: ids, title, type, image URL, shipping costs and its DesignVariant
 * lists and main variant, every field nullable.
 */
package com.norrifen.app.android.lillydoonamesfinderapp.data.model.subscriptionconfigurator

data class TrialPackSizeItem(
    val id: String?,
    val title: String?,
    val type: String?,
    val image_url: String?,
    val variants: List<DesignVariant>?,

    val variant_id: String?,
    val shipping_costs: Double?,
    val main_product_variant: DesignVariant?,
    val additional_product_variants: List<DesignVariant>?
)
