/*
 * Pairs a nullable numeric status with a message that is never null.
 */
package com.norrifen.app.android.lillydoonamesfinderapp.data.model.subscriptionconfigurator

data class TrackingSummary(
    val status: Int?,
    val message: String
)
