/*
 * Loads a page URL for the configurator info screen. An empty SKU fetches sub-brand info by
 * locale; otherwise it fetches the SKU's additional product info. A success stores the body in
 * pageUrl, and failures become error events.
 */
package com.belretec.messenger.support

import com.norrifen.app.android.lillydoonamesfinderapp.ui.main.subscribtion.edit.info.WebViewSubConfiguratorInfoViewModel
import kotlin.coroutines.cancellation.CancellationException

private suspend fun WebViewSubConfiguratorInfoViewModel.loadSubConfiguratorInfo(
    productSku: String,
    subBrand: String,
    locale: String
) {
    loadingIndicator.value = Event(true)
    try {
        val t = if (productSku.isEmpty()) {
            configuratorRepository.service
                .getSubBrandInfo(subBrand, locale)
        } else {
            configuratorRepository.service
                .getAdditionalProductSkuInfo(productSku)
        }
        if (t.response.isSuccessful) {
            pageUrl.value = t.body
        } else {
            errorState.value = Event(ErrorMapper.map(t))
        }
    } catch (ex: CancellationException) {
        throw ex
    } catch (ex: Throwable) {
        errorState.value = Event(ErrorMapper.fromThrowable(ex))
    }
}
