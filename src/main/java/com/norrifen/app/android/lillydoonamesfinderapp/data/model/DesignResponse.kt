/*
 * Holds one design record; every field is nullable, so absent values arrive as null.
 */
package com.norrifen.app.android.lillydoonamesfinderapp.data.model

import androidx.annotation.Keep

@Keep
data class DesignResponse(
    val id: String?,
    val name: String?,
    val quantity: Int?,
    val product_type: String?,
    val pattern_img: String?
)
