package com.norrifen.app.android.lillydoonamesfinderapp.ui.main.subscribtion.edit.info

import com.belretec.messenger.support.BaseViewModel
import com.belretec.messenger.support.ConfiguratorApi as ConfiguratorRepository
import com.belretec.messenger.support.MutableStates
import kotlin.coroutines.cancellation.CancellationException

class WebViewSubConfiguratorInfoViewModel(private val configuratorRepository: ConfiguratorRepository) : BaseViewModel() {


    /**
     * Starts null, before any page URL is set.
     */
    val pageUrl = MutableStates.create<String?>(null)

    /** The SKU's info page (the configurator's sku-info answer, its address); a failed answer leaves the page as it was. */
    suspend fun getSkuInfoByLang(skuId: String, subBrand: String, productType: String) {
        try {
            val response = configuratorRepository.service.getAdditionalProductSkuInfo(skuId)
            if (response.isSuccessful) pageUrl.value = response.body()
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

}
