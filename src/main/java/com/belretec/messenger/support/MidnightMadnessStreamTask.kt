/*
 * Turns query text changes into search results. The text is debounced, blank and repeated queries
 * are dropped, and each new query cancels the previous search and its display.
 */
package com.belretec.messenger.support

import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.FlowPreview
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.transformLatest

@OptIn(FlowPreview::class, ExperimentalCoroutinesApi::class)
internal suspend fun SearchFragment.streamMidnightMadness() {
    val searchViewModel = viewModel
    callbackFlow<CharSequence?> { sendQueryChanges(this) }
        .map { it.toString() }
        .debounce { queryDebounceMillis }
        .filter { it.isNotBlank() }
        .distinctUntilChanged()
        .transformLatest { query -> emitAll(searchViewModel.search(query)) }
        .collectLatest { result -> showSearchResult(result) }
}
