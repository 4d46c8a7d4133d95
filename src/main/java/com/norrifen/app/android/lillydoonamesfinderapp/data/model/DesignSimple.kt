/*
 * Pairs a design id with a quantity; unlike DesignResponse, neither field may be null.
 */
package com.norrifen.app.android.lillydoonamesfinderapp.data.model

data class DesignSimple(
    val quantity: Int,
    val id: String
)
