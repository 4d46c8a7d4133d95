/*
 * Feeds the shared view model's navigation events into this fragment's event collector.
 */
package com.belretec.messenger.support

internal suspend fun FeaturesFragment.collectNavigationCoroutine4() {
    sharedViewModel.navigationEvents.collect(FragmentEventCollector(14, this))
}
