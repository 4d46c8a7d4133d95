/*
 * Holds product details plus its nullable list of design variants.
 */
package com.norrifen.app.android.lillydoonamesfinderapp.data.model

import androidx.annotation.Keep
import java.io.Serializable
import java.util.ArrayList

/**
 * Serializing works because ArrayList and MainProdDesignSubDetails are both Serializable.
 */
@Keep
data class MainProductSubDetails(
    val size: Int?,
    val product_image_url: String?,
    val product_image_small_url: String?,
    val product_type: String?,
    val amount_per_package: Int?,
    val weight: String?,
    val sub_brand: String?,
    val designs: ArrayList<MainProdDesignSubDetails>?
) : Serializable
