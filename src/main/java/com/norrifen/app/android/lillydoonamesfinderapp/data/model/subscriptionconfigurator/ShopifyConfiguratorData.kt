/*
 * Top-level configurator data: main products grouped by string key, additional products and
 * intervals, all nullable.
 */
package com.norrifen.app.android.lillydoonamesfinderapp.data.model.subscriptionconfigurator

data class ShopifyConfiguratorData(
    val main_products: Map<String, List<MainProductItem>>?,
    val additional_products: List<AdditionalProduct>?,
    val intervals: List<Interval>?
)
