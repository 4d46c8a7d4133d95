/*
 * Fetches the bookmarked content-wall items from the API, adds them to the repository when the
 * response succeeds, and publishes loading and error as one-shot events on the view model.
 */
package com.belretec.messenger.support

import com.norrifen.app.android.lillydoonamesfinderapp.ui.main.contentwall.viewmodel.bookmarks.BookmarksViewModel

suspend fun BookmarksViewModel.loadBookmarks() {
    // loadingState is cleared on every outcome. Failures and exceptions also report through
    // errorState.
    loadingState.value = OneShot(true)
    try {
        val apiResponse =
            contentWallRepository.remoteSource.contentWallApi.getContentWallBookmarked()
        if (apiResponse.response.isSuccessful) {
            loadingState.value = OneShot(false)
            // A successful response with no data adds nothing and reports no error.
            apiResponse.data?.let {
                contentWallRepository.addItems(it)
            }
        } else {
            loadingState.value = OneShot(false)
            errorState.value = OneShot(
                ErrorParser.fromResponse(apiResponse)
            )
        }
    } catch (e: Throwable) {
        loadingState.value = OneShot(false)
        errorState.value = OneShot(
            ThrowableError(e).error
        )
    }
}
