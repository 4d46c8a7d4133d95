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
) : Serializable {
    /**
     * Added for the build: the Bridge*Object mappers build items in this form. Each argument goes
     * to the field of the same meaning (image urls, type, quantity per unit, weight, name). id,
     * design and babyAgeInaccuracyBracket have no field here and nothing reads them, so they are
     * not kept.
     */
    constructor(
        id: String?,
        size: Int?,
        quantity: Int?,
        imageUrl: String?,
        smallImageUrl: String?,
        productType: String?,
        quantityPerUnit: Int?,
        weightRecommendation: String?,
        name: String? = null,
        design: String? = null,
        babyAgeInaccuracyBracket: String? = null,
    ) : this(
        sku = null,
        size = size,
        quantity = quantity,
        product_image_url = imageUrl,
        product_image_small_url = smallImageUrl,
        product_type = productType,
        amount_per_package = quantityPerUnit,
        weight = weightRecommendation,
        name = name,
    )
}
