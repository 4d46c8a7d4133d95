/*
 * Collects the fragment's view model flow, handing each value to an AlbumJoinHandler bound to the
 * fragment.
 */
package com.belretec.messenger.support

import kotlinx.coroutines.CoroutineScope

internal suspend fun CoroutineScope.joinAlbumCollect(fragment: JoinAlbumFragment) {
    val sharedFlow = fragment.viewModel.flow
    val handler = AlbumJoinHandler(fragment, 1)
    sharedFlow.collect(handler)
}
