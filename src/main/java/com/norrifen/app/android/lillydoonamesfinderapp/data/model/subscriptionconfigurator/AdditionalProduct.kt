/*
 * Holds a captioned, ordered group of products; any field may be null.
 */
package com.norrifen.app.android.lillydoonamesfinderapp.data.model.subscriptionconfigurator

data class AdditionalProduct(val caption: String?, val order: Int?, val products: List<Product>?)
