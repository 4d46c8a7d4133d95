/*
 * Pairs a nullable title with a nullable icon string for one highlight.
 */
package com.norrifen.app.android.lillydoonamesfinderapp.data.model.subscriptionconfigurator

data class ProductHighlights(
    val title: String?,
    val icon: String?,
)
