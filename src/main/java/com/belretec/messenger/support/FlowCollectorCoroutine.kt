/*
 * Collects the view model's search results and swaps in a fresh adapter for each non-empty
 * emission. An empty emission hides the list instead.
 */
package com.belretec.messenger.support

suspend fun ContentWallSearchFragment.collectSearchResults() {
    viewModel.searchResults.collect { uiResults ->
        if(uiResults.isNotEmpty()) {
            binding.rvSearchResults.adapter = ContentWallSearchResultAdapter(uiResults = uiResults)
            binding.rvSearchResults.show()
        } else {
            binding.rvSearchResults.gone()
        }
    }
}
