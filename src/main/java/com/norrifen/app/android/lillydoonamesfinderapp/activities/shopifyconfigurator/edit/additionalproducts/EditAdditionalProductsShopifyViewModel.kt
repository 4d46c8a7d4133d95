/*
 * Holds the state of an additional-products editing screen: the subscription being edited, the
 * country, the offered product groups and the merged list of picks. buildProductList combines
 * additionalProducts with the subscription's current variants into a CartLines of captions and
 * per-variant items, and writes it to combinedProducts. It reads both inputs at call time, so it
 * gives a full list only after both are set. Several getters are other names for the same flow or
 * state object.
 */
package com.norrifen.app.android.lillydoonamesfinderapp.activities.shopifyconfigurator.edit.additionalproducts

import com.belretec.messenger.support.CartLines
import com.belretec.messenger.support.ShopifySubDetailsRepository
import com.belretec.messenger.support.SubscriptionDataRepository
import com.belretec.messenger.support.BaseViewModel
import com.belretec.messenger.support.AdditionalProductItem
import com.norrifen.app.android.lillydoonamesfinderapp.data.model.CountryCode
import com.norrifen.app.android.lillydoonamesfinderapp.data.model.subscriptionconfigurator.AdditionalProduct
import com.norrifen.app.android.lillydoonamesfinderapp.data.model.subscriptionconfigurator.ShopifySubscriptionObject
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import com.belretec.messenger.support.MutableLoadingState

class EditAdditionalProductsShopifyViewModel constructor(
    val shopifyConfiguratorRepository: ShopifySubDetailsRepository,
    val subscriptionsRepository: SubscriptionDataRepository
) : BaseViewModel() {

    /**
     * While null, buildProductList marks every item as not picked, with quantity 0.
     */
    var subscription: ShopifySubscriptionObject? = null

    var country = CountryCode.DE

    // Set by the screen's product load (support/AdditionalProductsLoadCoroutine.kt).
    val additionalProducts = MutableStateFlow<List<AdditionalProduct>?>(null)

    init {
        // Created without being kept.
        MutableSharedFlow<Any?>()
    }

    /**
     * Stays null until buildProductList runs.
     */
    val combinedProducts = MutableStateFlow<CartLines?>(null)

    // The quantity picker (EditAdditionalProductsFragment) changes the picks under this name.
    val productsState get() = combinedProducts

    // The save's answers (submitAdditionalProducts): more than twelve picked, and saved.
    val captionsFlow = MutableSharedFlow<Unit>()

    val itemsFlow = MutableSharedFlow<Unit>()

    // The load's and the save's errors, which the screen shows (its eventState); the loading flag is the base's.
    val eventState = MutableLoadingState<Any>()
    /**
     * errorsEvent and eventChannel both return the same eventState, so a value set through one is
     * seen through the other.
     */
    val errorsEvent get() = eventState
    val eventChannel get() = eventState
    val loadingEvent get() = loadingState

    companion object {
        fun buildProductList(viewModel: EditAdditionalProductsShopifyViewModel) {
            // Groups with a null caption are left out, so captions can be shorter than the group
            // list.
            val captions = viewModel.additionalProducts.value?.mapNotNull { it.caption } ?: emptyList()

            // Flattens groups into products and then variants; a null products or variants list
            // adds nothing. Stable sorting puts available items first and keeps the original order
            // within each half.
            val productItems = viewModel.additionalProducts.value?.flatMap { item ->
                item.products?.filterNotNull()?.flatMap { product ->
                    product.variants?.map { variant ->
                        var currentVariant = viewModel.subscription?.additional_product_variants?.find { it.product_variant?.id == variant.id }
                        // A variant is looked up in the additional list first and in the one-time
                        // list only if it is not found there.
                        if (currentVariant == null) {
                            currentVariant = viewModel.subscription?.one_time_product_variants?.find { it.product_variant?.id == variant.id }
                        }
                        // Found in either list means picked; the next flag is true only for a
                        // match in the one-time list. For example, a variant in the additional
                        // list with quantity 2 gives picked true, one-time false and quantity 2. A
                        // null available counts as false.
                        AdditionalProductItem(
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
            }?.sortedWith(compareByDescending { it.isAvailable }) ?: emptyList()

            // Replaces the whole combinedProducts value, so collectors see the rebuilt list as one
            // new emission.
            val combinedProductList = CartLines(captions, productItems)
            viewModel.combinedProducts.value = combinedProductList
        }
    }
}
