/*
 * Groups nullable lists of targets, attributes and countries; a missing list is null rather than
 * empty.
 */
package com.norrifen.app.android.lillydoonamesfinderapp.data.model

import androidx.annotation.Keep

@Keep
data class FamilyConfiguration(
    val targets: ArrayList<TargetResponse>?,
    val attributes: ArrayList<AttributeResponse>?,
    val countries: ArrayList<AvailableCountryResponse>?
)
