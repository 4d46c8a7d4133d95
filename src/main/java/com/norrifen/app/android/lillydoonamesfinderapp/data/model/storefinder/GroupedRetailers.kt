/*
 * Holds one group of retailers under a type label, with a selection flag.
 */
package com.norrifen.app.android.lillydoonamesfinderapp.data.model.storefinder

import androidx.annotation.Keep

/**
 * Only isSelected is var, so it can change after the group is built.
 */
@Keep
data class GroupedRetailers(
    val type: String?,
    var isSelected: Boolean?,
    val retailers: List<Retailer>?
)
