/*
 * Suspends while it collects the view model's events flow into a ContentWallFeedCollector built
 * for this fragment.
 */
package com.belretec.messenger.support

internal suspend fun ContentWallFeedFragment.collectEvents() {
    viewModel.events.collect(ContentWallFeedCollector(this, 2))
}
