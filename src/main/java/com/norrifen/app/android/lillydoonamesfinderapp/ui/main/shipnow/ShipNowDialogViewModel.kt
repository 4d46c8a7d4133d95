package com.norrifen.app.android.lillydoonamesfinderapp.ui.main.shipnow

import androidx.lifecycle.LiveData
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import com.belretec.messenger.support.BaseViewModel
import com.belretec.messenger.support.MutableLoadingState
import com.belretec.messenger.support.MutableStates
import com.belretec.messenger.support.NotificationRepository
import com.belretec.messenger.support.ShopifySubDetailsRepository as ShopifyConfiguratorRepository
import com.norrifen.app.android.lillydoonamesfinderapp.data.model.subscriptionconfigurator.BridgeSubscriptionsObject
import kotlinx.coroutines.launch

class ShipNowDialogViewModel(
    contentRepository: NotificationRepository,
    private val shopifyConfiguratorRepository: ShopifyConfiguratorRepository
) : BaseViewModel() {

    /**
     * Starts false; only shopifyConfiguratorRepository is kept as a property, contentRepository is
     * not.
     */
    val inProgressState = MutableStates.create(false)

    /** The dialog's spinner: true while a ship-now request runs. */
    val progress: LiveData<Boolean> = inProgressState.asLiveData()

    /** Set when a ship-now request has ended, shipped or not (a failed request ships nothing). */
    val shipNowComplete = MutableLoadingState<ShipNowComplete>()

    /** The subscriptions the dialog offers. */
    var subscriptions: List<BridgeSubscriptionsObject> = emptyList()

    fun loadShipNowScreenData(subscriptions: List<BridgeSubscriptionsObject>) {
        this.subscriptions = subscriptions
    }

    /** Asks the shop to ship the chosen subscription's next delivery now; without one nothing is sent. */
    fun shipNow(subscription: BridgeSubscriptionsObject?) {
        val subscriptionId = subscription?.id ?: return
        viewModelScope.launch {
            inProgressState.value = true
            val shipped = try {
                shopifyConfiguratorRepository.api.shipNow(subscriptionId).isSuccessful
            } catch (e: Exception) {
                false
            }
            inProgressState.value = false
            shipNowComplete.value = ShipNowComplete(shipped)
        }
    }
}
