package com.belretec.messenger.support

internal suspend fun PartnerDealsFragment.collectDeals() {
    // Suspends while deals keeps emitting; each value goes to PartnerDealsCollector.
    viewModel.dealsState.collect(PartnerDealsCollector(27, this))
}
