/*
 * Holds a name filter's fields, all nullable; only_common and only_top_last_year are Int values,
 * not Boolean.
 */
package com.norrifen.app.android.lillydoonamesfinderapp.data.model

import androidx.annotation.Keep

@Keep
data class FilterResponse(
    val lastname: String?,
    val gender: String?,
    val countries: ArrayList<CountryResponse>?,
    val letters: ArrayList<String>?,
    val lengths: ArrayList<Int>?,
    val only_common: Int?,
    val only_top_last_year: Int?
)
