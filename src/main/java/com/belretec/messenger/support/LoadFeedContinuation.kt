/*
 * Passes SingleEvent(true) to feedState. It then collects a BlockFlow over a FeedItemsLoader for
 * contentWallRepository, using a MapperFunction collector bound to this view model.
 */
package com.belretec.messenger.support

import com.norrifen.app.android.lillydoonamesfinderapp.ui.main.contentwall.feed.ContentWallFeedViewModel

suspend fun ContentWallFeedViewModel.loadFeed() {
    this.feedState.c(SingleEvent(true))

    BlockFlow(FeedItemsLoader(contentWallRepository, null)).collect(MapperFunction(9, this))
}
