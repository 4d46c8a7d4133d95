package com.norrifen.app.android.lillydoonamesfinderapp.data.model.subscriptionconfigurator

import com.norrifen.app.android.lillydoonamesfinderapp.data.model.MainProdDesignSubDetails

import java.io.Serializable
import java.util.ArrayList

/**
 * Java-serializable, so every MainProdDesignSubDetails in designs must be serializable too, or
 * writing the object throws NotSerializableException.
 */
data class SubscriptionItemObject(
    val sku: String?,
    val size: Int?,
    val quantity: Int?,
    val product_image_url: String?,
    val product_image_small_url: String?,
    val product_type: String?,
    val amount_per_package: Int?,
    val weight: String?,
    val subBrand: String? = null,
    val name: String? = null,
    val designs: ArrayList<MainProdDesignSubDetails>? = null
) : Serializable
