/*
 * Forwards every feed state the view model emits to handleFeedState.
 */
package com.belretec.messenger.support

suspend fun ContentWallFeedFragment.collectFeedState() {
    viewModel.feedState.collect { handleFeedState(it) }
}
