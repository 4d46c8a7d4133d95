/*
 * Runs the view model's search on the search input's current text and collects the result through
 * FlowCollection.collectLatest into a SearchResultsCollector for the fragment.
 */
package com.belretec.messenger.support

import androidx.appcompat.widget.AppCompatEditText

suspend fun searchName(owner: SearchFragment, itemBinding: SearchFragmentBinding) {
    val event = owner.viewModel.search((itemBinding.searchInput.editText as AppCompatEditText).text.toString())
    FlowCollection.collectLatest(event, SearchResultsCollector(owner, null))
}
