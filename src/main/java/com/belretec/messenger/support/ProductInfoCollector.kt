/*
 * Collects the view model's product state, showing the loader while Loading and, on WithProduct,
 * hiding it and filling the title, size, color and similar lists, buttons and price; other state
 * types leave the views as they are.
 */
package com.belretec.messenger.support

import androidx.core.view.isVisible

suspend fun collectProductInfo(fragment: ProductDetailsDialogFragment) {
    fragment.viewModel.value.productState.collect {
        when (it) {
            is Loading -> fragment.binding.loader.isVisible = true
            is WithProduct -> {
                fragment.binding.loader.isVisible = false
                fragment.binding.productTitle.text = it.product.title
                fragment.setupSizeList(it.product.variants.objects)
                fragment.setupColorList(it.product.options)
                fragment.setupSimilarList(fragment.viewModel.value.products)
                // An external product shows share and hides add to cart, while
                // Prefs.fbExternalShare can show share for other products too.
                fragment.binding.fbShareButton.isVisible = it.product.isExternal || Prefs.fbExternalShare
                fragment.binding.addToCartButton.isVisible = !it.product.isExternal
                fragment.binding.price.text = "${it.product.formattedPrice} ${it.product.currencyCode}"
            }
        }
    }
}
