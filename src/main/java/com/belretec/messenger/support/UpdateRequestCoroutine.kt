/*
 * Passes the pair's second value to showNoResults first, then its first value to
 * collectSearchResults.
 */
package com.belretec.messenger.support

internal data object UpdateRequestCoroutine {

    internal suspend fun SearchFragment.updateRequestCoroutine(
        snaqQuestion: KeyValuePair<FlowWrapper2, String>,
    ) {
        showNoResults(snaqQuestion.second)
        collectSearchResults(snaqQuestion.first)
    }

}
