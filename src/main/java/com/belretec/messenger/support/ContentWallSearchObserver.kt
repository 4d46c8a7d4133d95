/*
 * Collects the fragment view model's search results, handing each emission to a
 * SearchResultCollector bound to the fragment; the call suspends until the flow ends or the
 * coroutine is cancelled.
 */
package com.belretec.messenger.support

import com.norrifen.app.android.lillydoonamesfinderapp.ui.main.contentwall.search.ContentWallSearchViewModel
import kotlinx.coroutines.CoroutineScope

class ContentWallSearchObserver(
    private val fragment: ContentWallSearchFragment
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val fragment = this.fragment
        val viewModel: ContentWallSearchViewModel = fragment.viewModel
        viewModel.searchResults.collect(SearchResultCollector(fragment, 0))
    }
}
