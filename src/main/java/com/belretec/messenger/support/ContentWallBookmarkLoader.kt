/*
 * Fetches the bookmarked content wall items through the view model's repository and reports
 * progress and failures on the view model's loading and error event streams. A successful response
 * with a body adds those items to the repository; a null body adds nothing.
 */
package com.belretec.messenger.support

import com.norrifen.app.android.lillydoonamesfinderapp.ui.main.contentwall.search.ContentWallSearchViewModel

class ContentWallBookmarkLoader(private val viewModel: ContentWallSearchViewModel) {
    suspend operator fun invoke() {
        val loadingEvents = viewModel.loadingEvents
        val errorEvents = viewModel.errorEvents
        val contentWallRepository = viewModel.contentWallRepository

        // Loading is signalled before the request and cleared once it completes; on a successful
        // response, just before the bookmarked items are added.
        loadingEvents.c(Event(true))
        try {
            val response = contentWallRepository.contentWallApi.api.getContentWallBookmarked()
            if (response.rawResponse.isSuccessful()) {
                loadingEvents.c(Event(false))
                (response.body as ArrayList<ContentWallItem>?)?.let { contentWallRepository.addItems(it) }
            } else {
                loadingEvents.c(Event(false))
                errorEvents.c(Event(ErrorParser.parseError(response)))
            }
        } catch (t: Throwable) {
            // Any throwable from the request is wrapped and its value is sent as an error event,
            // after loading has been cleared.
            loadingEvents.c(Event(false))
            val value = ThrowableWrapper(t).value
            errorEvents.c(Event(value as ApiError))
        }
    }
}
