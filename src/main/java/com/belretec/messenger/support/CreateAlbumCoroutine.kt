/*
 * Suspends to collect the fragment view model's loading state as a Flow, passing each value to a
 * CreateAlbumAction.
 */
package com.belretec.messenger.support

import androidx.lifecycle.asFlow

suspend fun CreateNewAlbumFragment.createAlbumCoroutine() {
    viewModel.loadingState.asFlow().collect(CreateAlbumAction(this, 1))
}
