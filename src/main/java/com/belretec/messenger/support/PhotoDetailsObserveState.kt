/*
 * Stores each emitted UI state on the fragment, then redraws the view with it.
 */
package com.belretec.messenger.support

internal suspend fun observeState(dest: PhotoDetailsFragment) {
    dest.photoDetailsViewModel.uiState.collect {
        dest.uiState = it
        dest.updateView(it)
    }
}
