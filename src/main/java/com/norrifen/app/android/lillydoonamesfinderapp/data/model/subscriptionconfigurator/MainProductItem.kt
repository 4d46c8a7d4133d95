/*
 * Describes size, color, pack quantity and weight recommendation, with a nullable DesignVariant
 * list.
 */
package com.norrifen.app.android.lillydoonamesfinderapp.data.model.subscriptionconfigurator

data class MainProductItem(
    val size: Int?,
    val color: String?,
    val quantity_per_unit: Int?,
    val weight_recommendation: String?,
    val variants: List<DesignVariant>?
)
