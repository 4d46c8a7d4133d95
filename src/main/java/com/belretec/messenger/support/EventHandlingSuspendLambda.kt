/*
 * Passes the pair's string to showNoResults, then suspends in collectSearchResults on its
 * FlowWrapper.
 */
package com.belretec.messenger.support

suspend fun SearchFragment.eventHandling(it: KeyValuePair<FlowWrapper, String>) {
    showNoResults(it.second)
    collectSearchResults(it.first)
}
