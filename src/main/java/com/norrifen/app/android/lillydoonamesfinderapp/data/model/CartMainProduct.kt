/*
 * Mutable cart product model carrying packaging details and optional designs.
 */
package com.norrifen.app.android.lillydoonamesfinderapp.data.model

import androidx.annotation.Keep

/**
 * Omitted numbers default to -1, strings to empty, and designs to null.
 */
@Keep
data class CartMainProduct(
    var image_url: String? = "",
    var sub_brand: String? = "",
    var amount_per_package: Int? = -1,
    var size: Int? = -1,
    var type: String? = "",
    var designs: ArrayList<DesignGeneral>?=null,
)
