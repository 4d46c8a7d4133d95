package com.belretec.messenger.support

import com.norrifen.app.android.lillydoonamesfinderapp.ui.main.contentwall.viewmodel.bookmarks.BookmarksViewModel

suspend fun BookmarksViewModel.loadBookmarks() {
    // loadingState is cleared only on a successful response. Failures and exceptions report
    // through errorState alone.
    loadingState.value = OneShot(true)
    try {
        val apiResponse =
            contentWallRepository.remoteSource.contentWallApi.getContentWallBookmarked()
        if (apiResponse.response.isSuccessful) {
            loadingState.value = OneShot(false)
            // A successful response with no body adds nothing.
            apiResponse.data?.let {
                contentWallRepository.addItems(it)
            }
        } else {
            errorState.value = OneShot(
                ErrorParser.fromResponse(apiResponse)
            )
        }
    } catch (e: Throwable) {
        errorState.value = OneShot(
            ThrowableError(e).error
        )
    }
}
