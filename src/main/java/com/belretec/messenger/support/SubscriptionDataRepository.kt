package com.belretec.messenger.support

import com.norrifen.app.android.lillydoonamesfinderapp.framework.local.AppDatabase

// The subscriptions' repository, as the graph builds it (ServiceFactory). Written with only its
// constructor: its members come with the view models that call them.
class SubscriptionDataRepository(
    val contentRepository: NotificationRepository,
    val shopifySubDetailsRepository: ShopifySubDetailsRepository,
    val database: AppDatabase
)
