package com.norrifen.app.android.lillydoonamesfinderapp.data.model

import androidx.annotation.Keep
import java.util.ArrayList

/**
 * Stores the detail of the product
 */
@Keep
data class ProductInfoResponse(
    val packshot_image: String?,
    val regular_price: Int?,
    val subscription_price: Int?,
    val diaper_designs_stack_img: String?,
    val pants_designs_stack_img: String?,
    val collection_design_name: String?,
    val mixed_packshot_image: String?,
    val selection_packshot_image: String?,
    val number_of_bags: Int?,
    val product_types: ArrayList<ProductType>?,
    val additional_products: ArrayList<ProductBrandResponse>?,
    val additional_products_filter: ArrayList<ProductFilterResponse>?,
    val additional_product_information: ArrayList<ProductInformation>?
)
