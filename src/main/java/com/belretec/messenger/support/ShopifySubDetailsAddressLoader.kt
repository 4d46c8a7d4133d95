/*
 * Fetches the address with the given id straight from the configurator repository's API and
 * returns that call's result.
 */
package com.belretec.messenger.support

import com.norrifen.app.android.lillydoonamesfinderapp.activities.shopifyconfigurator.details.ShopifySubDetailsViewModel

internal suspend fun loadShopifySubDetailsAddress(viewModel: ShopifySubDetailsViewModel, addressId: String) = viewModel.shopifyConfiguratorRepository.api.getAddress(addressId)
