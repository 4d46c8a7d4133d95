package com.norrifen.app.android.lillydoonamesfinderapp.activities.shopifyconfigurator.edit.additionalproducts

import com.belretec.messenger.support.Bq0
import com.belretec.messenger.support.FD1
import com.belretec.messenger.support.Nu
import com.belretec.messenger.support.P11
import com.belretec.messenger.support.V91
import com.belretec.messenger.support.Xe
import com.belretec.messenger.support.sD1
import com.belretec.messenger.support.w3
import com.norrifen.app.android.lillydoonamesfinderapp.data.model.CountryCode
import com.norrifen.app.android.lillydoonamesfinderapp.data.model.subscriptionconfigurator.AdditionalProduct
import com.norrifen.app.android.lillydoonamesfinderapp.data.model.subscriptionconfigurator.ShopifySubscriptionObject

class EditAdditionalProductsShopifyViewModel constructor(
    val shopifyConfiguratorRepository: P11,
    val subscriptionsRepository: V91
) : Xe() {

    var subscription: ShopifySubscriptionObject? = null

    var country = CountryCode.DE

    private val additionalProducts = FD1.a<List<AdditionalProduct>?>(null)

    init {
        // Created without being kept.
        sD1.b<Any?>(0, 7, null)
    }

    val combinedProducts = FD1.a<Nu?>(null)

    val captionsFlow = sD1.b<List<String>>(0, 7, null)

    val itemsFlow = sD1.b<List<w3>>(0, 7, null)

    companion object {
        fun buildProductList(viewModel: EditAdditionalProductsShopifyViewModel) {
            // Groups without a caption are dropped here, but their variants still appear in
            // productItems. So captions can be shorter than the number of groups.
            val captions = viewModel.additionalProducts.k()?.mapNotNull { it.caption } ?: emptyList()

            // Produces one item per variant across all groups. Null products are skipped, null
            // product or variant lists add nothing, and null additionalProducts gives an empty
            // list.
            val productItems = viewModel.additionalProducts.k()?.flatMap { item ->
                item.products?.filterNotNull()?.flatMap { product ->
                    product.variants?.map { variant ->
                        var currentVariant = viewModel.subscription?.additional_product_variants?.find { it.product_variant?.id == variant.id }
                        // additional_product_variants is searched first and
                        // one_time_product_variants only as a fallback. The quantity comes from
                        // whichever list matches first.
                        if (currentVariant == null) {
                            currentVariant = viewModel.subscription?.one_time_product_variants?.find { it.product_variant?.id == variant.id }
                        }
                        // A variant listed in both lists takes its quantity from
                        // additional_product_variants but is still flagged as one-time. An
                        // unmatched variant gets quantity 0. available must be exactly true; null
                        // counts as unavailable.
                        w3(
                            variant.id,
                            item.caption,
                            variant,
                            variant.image_url,
                            "${variant.title} ${variant.product_title}",
                            variant.regular_price,
                            variant.price,
                            currentVariant != null,
                            currentVariant != null && (viewModel.subscription?.one_time_product_variants?.find { it.product_variant?.id == variant.id } != null),
                            currentVariant?.quantity ?: 0,
                            variant.available == true
                        )
                    } ?: emptyList()
                } ?: emptyList()
            }?.sortedWith(Bq0(12)) ?: emptyList()

            // Captions and items are set together in one value.
            val combinedProductList = Nu(captions, productItems)
            viewModel.combinedProducts.l(combinedProductList)
        }
    }
}
