/*
 * Waits for albums from the use case, then hands each result to the view model on the main
 * dispatcher inside the fragment's lifecycle scope, showing albums on Success and a mapped error
 * on Failure.
 */
package com.belretec.messenger.support

import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

suspend fun runLoad(fragment: ContentWallFeedFragment) {
    fragment.viewModel.albumUseCase.awaitAlbums {
        fragment.lifecycleScope.launch(Dispatchers.Main) {
            when (it) {
                is Success -> fragment.viewModel.showAlbums(it.body.albums)
                is Failure -> fragment.viewModel.showError(it.t.asError())
            }
        }
    }
}
