/*
 * Looks up zip codes for the input after a 500 ms wait, reusing the last matching result, then
 * caches and emits it.
 */
package com.belretec.messenger.support

import com.norrifen.app.android.lillydoonamesfinderapp.ui.main.storefinder.StoreFinderViewModel
import kotlin.coroutines.cancellation.CancellationException
import kotlinx.coroutines.delay

class StoreZipSearchCoroutine(
    private val viewModel: StoreFinderViewModel,
    private val input: String
) {
    suspend operator fun invoke() {
        // A cancellation during this wait ends the call before any lookup is made.
        delay(500)
        try {
            val cached = viewModel.requestPendingSearch
            // The cache hits only on an exact, untrimmed input match with a non-empty result, so
            // an empty result is fetched again next time.
            val result = if (cached != null && cached.first == input && cached.second.orEmpty().isNotEmpty()) {
                cached.second
            } else {
                val trimmed = input.trim()
                val newResult = viewModel.repository.service.searchZipCodes(trimmed).body()
                newResult
            }
            viewModel.requestPendingSearch = input to result
            viewModel.searchKeywordFlow.emit(result)
        } catch (e: CancellationException) {
            throw e
        } catch (e: Throwable) {
            val error = ErrorMapper.fromThrowable(e)
            viewModel.errorEvents.post(Event(error))
        }
    }
}
