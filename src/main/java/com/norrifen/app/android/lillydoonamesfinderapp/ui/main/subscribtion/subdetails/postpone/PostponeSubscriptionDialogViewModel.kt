package com.norrifen.app.android.lillydoonamesfinderapp.ui.main.subscribtion.subdetails.postpone

import com.belretec.messenger.support.BaseViewModel
import com.belretec.messenger.support.MutableStates
import com.belretec.messenger.support.NotificationRepository
import com.belretec.messenger.support.ShopifySubDetailsRepository as ShopifyConfiguratorRepository
import kotlinx.coroutines.flow.MutableSharedFlow as createSharedFlowWithDefaults

class PostponeSubscriptionDialogViewModel(
    contentRepository: NotificationRepository,
    val shopifyConfiguratorRepository: ShopifyConfiguratorRepository
) : BaseViewModel() {

    /**
     * Each emitted value is one of the two PostponeWeek choices.
     */
    val postponeEvents = createSharedFlowWithDefaults<PostponeWeek>()

    /**
     * Typed Any? and starts null.
     */
    val inProgressState = MutableStates.create<Any?>(null)
    /**
     * Only two values, so a when over PostponeWeek needs no else branch.
     */
    enum class PostponeWeek {
        WEEKS1, WEEKS2
    }

}
