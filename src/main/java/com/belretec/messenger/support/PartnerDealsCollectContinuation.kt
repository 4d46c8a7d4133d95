package com.belretec.messenger.support

internal suspend fun PartnerDealsFragment.collectDeals() {
    // Suspends while deals keeps emitting; each value goes to PartnerDealsCollector.
    viewModel.deals.collect(PartnerDealsCollector(27, this))
}
