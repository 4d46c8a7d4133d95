/*
 * Collects the repository's feed flow, handing every emitted value to a ContentWallSuspendAction0
 * bound to this view model.
 */
package com.belretec.messenger.support

import com.norrifen.app.android.lillydoonamesfinderapp.ui.main.contentwall.explore.ContentWallExploreViewModel

private suspend fun ContentWallExploreViewModel.exploreFeed() {
    val feed = contentWallRepository.feedFlow()
    feed.collect(ContentWallSuspendAction0(8, this))
}
