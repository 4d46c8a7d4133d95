/*
 * Submits the selected additional products for the current subscription as a multipart form,
 * unless more than 12 units are selected. Selected items are split into subscription and one-time
 * lists, and each list is written as indexed variant_id and quantity parts. The form is then sent
 * with the lowercased country code and the subscription id. The loading state is raised at the
 * start and cleared on both paths. Success emits on itemsFlow, failures post an error event, and
 * subscriptions are fetched again after any request.
 */
package com.belretec.messenger.support

import com.norrifen.app.android.lillydoonamesfinderapp.activities.shopifyconfigurator.edit.additionalproducts.EditAdditionalProductsShopifyViewModel
import okhttp3.MultipartBody
import java.util.Locale

suspend fun EditAdditionalProductsShopifyViewModel.submitAdditionalProducts() {
    loadingState.updateValue(Event(true))
    val builder = MultipartBody.Builder().setType(MultipartBody.FORM)
    val mapSubscription = mutableListOf<Pair<String, String>>()
    val mapOneTime = mutableListOf<Pair<String, String>>()
    val selectedItems =
        combinedProducts.value
            ?.items
            ?.filter { item ->
                item.isSelected
            }.orEmpty()
    // Counts units, not items: quantities 5 and 8 sum to 13 and hit the limit, and a null quantity
    // counts as 0.
    val itemsCount =
        selectedItems.sumOf { item ->
            item.selectedQuantity ?: 0
        }
    if (itemsCount > 12) {
        loadingState.updateValue(Event(false))
        // In the over-limit case the code only emits on captionsFlow and sends nothing.
        captionsFlow.emit(Unit)
    } else {
        selectedItems.forEach { item ->
            // Only items explicitly marked as not one-time belong to the subscription
            val key = item.isOneTime == false
            val id = item.id
            val value = item.selectedQuantity ?: 0
            when (key) {
                true -> mapSubscription.add(id to value.toString())
                false -> mapOneTime.add(id to value.toString())
            }
        }
        // Indices restart at 0 for each list, so subscription_items[0][variant_id] and
        // one_time_items[0][variant_id] can both appear.
        mapSubscription.forEachIndexed { index, item ->
            builder.addFormDataPart("subscription_items[$index][variant_id]", item.first)
            builder.addFormDataPart("subscription_items[$index][quantity]", item.second)
        }
        mapOneTime.forEachIndexed { index, item ->
            builder.addFormDataPart("one_time_items[$index][variant_id]", item.first)
            builder.addFormDataPart("one_time_items[$index][quantity]", item.second)
        }
        try {
            val response =
                shopifyConfiguratorRepository.api.updateShopifyAdditionalProducts(
                    country.code.lowercase(Locale.ROOT),
                    subscription?.id.orEmpty(),
                    builder.build(),
                )
            if (response.isSuccessful) {
                itemsFlow.emit(Unit)
            } else {
                eventChannel.updateValue(Event(ErrorParser.parseError(response)))
            }
        } catch (throwable: Throwable) {
            throwable.printStackTrace()
            eventChannel.updateValue(Event(ThrowableWrapper(throwable).error))
        } finally {
            loadingState.updateValue(Event(false))
        }
        subscriptionsRepository.getSubscriptions()
    }
}
