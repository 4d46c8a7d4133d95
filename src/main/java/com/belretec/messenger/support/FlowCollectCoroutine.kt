/*
 * Collects album save results, sending successes to onContentUploaded and failures to
 * onSavingError.
 */
package com.belretec.messenger.support

suspend fun CreateNewAlbumFragment.collectAlbumFlow() {
    viewModel.saveResult.collect { result ->
        result.onSuccess(::onContentUploaded)
        result.onFailure(::onSavingError)
    }
}
