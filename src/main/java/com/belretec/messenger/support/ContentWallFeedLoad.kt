package com.belretec.messenger.support

import com.norrifen.app.android.lillydoonamesfinderapp.ui.main.contentwall.feed.ContentWallFeedViewModel
import kotlinx.coroutines.flow.FlowCollector

// Written for the build: the feed's load and refresh that ContentWallFeedViewModel launches.

/**
 * Loads the server's feed into the stored items (which feedState shows), raising the loading flag
 * while the request runs.
 */
suspend fun ContentWallFeedViewModel.loadFeedCoroutine() {
    contentWallRepository.loadContentWallFeed(FlowCollector { state ->
        loadingState.postValue(Event(state is ResourceLoading))
    })
}

/** Reloads the subscription; a subscription that arrives loads the feed again (see feedState). */
suspend fun ContentWallFeedViewModel.contentWallFeedRefreshCoroutine() {
    runCatching { subscriptionsRepository.getSubscriptions() }
    loadFeed()
}
