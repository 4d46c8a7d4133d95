/*
 * Pairs a nullable interval count with a required default flag.
 */
package com.norrifen.app.android.lillydoonamesfinderapp.data.model.subscriptionconfigurator

data class Interval(
    val interval: Int?,
    val is_default: Boolean
)
