/*
 * Runs one content-wall search for a view model. It waits 1.5 s unless told to skip, raises the
 * loading flag, calls the API, then publishes either results or a parsed error and lowers the
 * flag. A cancelled request reports no error.
 */
package com.belretec.messenger.support

import com.norrifen.app.android.lillydoonamesfinderapp.ui.main.contentwall.search.ContentWallSearchViewModel
import kotlinx.coroutines.delay
import java.util.concurrent.CancellationException

internal suspend fun runContentWallSearch(
    skipDelay: Boolean,
    viewModel: ContentWallSearchViewModel,
    query: String
) {
    // A cancellation during this wait propagates before the loading flag is raised.
    if (!skipDelay) delay(1500)

    viewModel.loading.value = Event(true)

    try {
        val response = viewModel.contentWallRepository.contentWallApi.service
            .searchContentWall(query)
        if (!response.raw().isSuccessful) {
            viewModel.errors.value = Event(ErrorParser.parse(response))
        } else {
            // Null is emitted before the body, so collectors first receive a cleared value.
            viewModel.searchResults.emit(null)
            viewModel.searchResults.emit(response.body())
        }
    } catch (e: CancellationException) {
        // Cancelled searches report no error
    } catch (e: Throwable) {
        viewModel.errors.value = Event(
            ReportExceptionToSentry(e)
                .errorMessage
        )
    }

    // Also runs after a caught cancellation or failure, so loading is always lowered once the call
    // has started.
    viewModel.loading.value = Event(false)
}
