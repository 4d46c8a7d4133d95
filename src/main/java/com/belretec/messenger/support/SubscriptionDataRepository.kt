package com.belretec.messenger.support

import com.norrifen.app.android.lillydoonamesfinderapp.data.model.subscriptionconfigurator.BridgeSubscriptionsObject
import com.norrifen.app.android.lillydoonamesfinderapp.framework.local.AppDatabase
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.onStart
import retrofit2.HttpException

// Written: the user's subscription, missing from the tree. ServiceFactory builds it with
// (content repository, shop repository, database); the view models name it SubscriptionsRepository
// and read the shop repository as `subscriptionApi`. The subscription shown is the
// shop's next one; it is null until a load has answered.
class SubscriptionDataRepository(
    val contentRepository: NotificationRepository,
    val subscriptionApi: ShopifySubDetailsRepository,
    val database: AppDatabase
) {

    private val subscription = MutableStateFlow<BridgeSubscriptionsObject?>(null)

    /** The last loaded subscription; loads anew each time it is collected (a failed load keeps it). */
    val currentSubscription: Flow<BridgeSubscriptionsObject?> = subscription.onStart { runCatching { getSubscriptions() } }

    fun getSubscriptionFlow(): StateFlow<BridgeSubscriptionsObject?> = subscription

    /** Loads the next subscription; a failed answer keeps the last one. */
    suspend fun getSubscriptions(): BridgeSubscriptionsObject? {
        val response = subscriptionApi.service.getNextSubscription()
        if (response.isSuccessful) {
            subscription.value = response.body()?.let { BridgeSubscriptionsObject.NewSubscriptionObject(it) }
        }
        return subscription.value
    }

    /**
     * All the user's subscriptions (ContentService.getAllSubs), each as the shop answers it by id
     * (the pair the subscription cache keeps); a failed list answer throws.
     */
    suspend fun getAllSubscriptions(): List<BridgeSubscriptionsObject> {
        val response = contentRepository.api.getAllSubs()
        if (!response.isSuccessful) throw HttpException(response)
        return response.body().orEmpty().mapNotNull { sub ->
            val id = sub.id ?: return@mapNotNull null
            subscriptionApi.service.getShopifySub(id).body()?.let { BridgeSubscriptionsObject.NewSubscriptionObject(it) }
        }
    }
}
