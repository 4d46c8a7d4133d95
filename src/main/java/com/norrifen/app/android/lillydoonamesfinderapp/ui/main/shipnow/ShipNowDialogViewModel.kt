package com.norrifen.app.android.lillydoonamesfinderapp.ui.main.shipnow

import com.belretec.messenger.support.BaseViewModel
import com.belretec.messenger.support.MutableStates
import com.belretec.messenger.support.NotificationRepository
import com.belretec.messenger.support.ShopifySubDetailsRepository as ShopifyConfiguratorRepository

class ShipNowDialogViewModel(
    contentRepository: NotificationRepository,
    private val shopifyConfiguratorRepository: ShopifyConfiguratorRepository
) : BaseViewModel() {

    /**
     * Starts false; only shopifyConfiguratorRepository is kept as a property, contentRepository is
     * not.
     */
    val inProgressState = MutableStates.create(false)

}
