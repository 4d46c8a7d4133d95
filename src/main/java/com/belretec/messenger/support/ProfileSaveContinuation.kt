package com.belretec.messenger.support

// Continuation functions для работы с Flow
internal suspend fun ShopifyOrderHistoryFragment.saveProfile() {
    // collect suspends for as long as orders keeps emitting; cancel the calling scope to stop it.
    viewModel.orders.collect(WrappedCollector(OrderHistoryCollector(this, 1), 5))
}
