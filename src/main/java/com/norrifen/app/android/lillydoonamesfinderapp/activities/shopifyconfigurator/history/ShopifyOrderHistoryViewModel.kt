/*
 * Exposes to the order history screen a mutable state flow that starts at null and a shared event
 * flow without replay, around the notification and subscription-details repositories it receives.
 */
package com.norrifen.app.android.lillydoonamesfinderapp.activities.shopifyconfigurator.history

import com.belretec.messenger.support.BaseViewModel
import com.belretec.messenger.support.NotificationRepository
import com.belretec.messenger.support.ShopifySubDetailsRepository
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow

class ShopifyOrderHistoryViewModel(
    private val contentRepository: NotificationRepository,
    private val shopifyConfiguratorRepository: ShopifySubDetailsRepository
) : BaseViewModel() {

    val orderState: MutableStateFlow<Any?> =
        MutableStateFlow(null)

    val events: MutableSharedFlow<Any> =
        MutableSharedFlow()
}
