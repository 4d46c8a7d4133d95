package com.norrifen.app.android.lillydoonamesfinderapp.activities.shopifyconfigurator.edit.interval

import com.belretec.messenger.support.BaseViewModel
import com.belretec.messenger.support.ShopifySubDetailsRepository
import com.norrifen.app.android.lillydoonamesfinderapp.data.model.subscriptionconfigurator.ShopifySubscriptionObject
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow

class EditIntervalShopifyViewModel(
    private val shopifyConfiguratorRepository: ShopifySubDetailsRepository
) : BaseViewModel() {

    /**
     * Holds null until a selection is made.
     */
    val selectedState: MutableStateFlow<Any?> =
        MutableStateFlow(null)


    val events: MutableSharedFlow<Any> =
        MutableSharedFlow()

    /**
     * Must be assigned before first read; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var subscription: ShopifySubscriptionObject

}
