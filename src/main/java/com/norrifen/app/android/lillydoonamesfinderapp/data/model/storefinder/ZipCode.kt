/*
 * Pairs a zip code with a country code, both nullable.
 */
package com.norrifen.app.android.lillydoonamesfinderapp.data.model.storefinder

import androidx.annotation.Keep

@Keep
data class ZipCode(
    val zip_code: String?,
    val country_code: String?
)
