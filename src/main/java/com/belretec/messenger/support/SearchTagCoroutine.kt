/*
 * Dispatches an add action for a non-empty query and a remove action for any pending selection,
 * which it clears. It then requests progress only if either action was sent.
 */
package com.belretec.messenger.support

private suspend fun SettingsViewModel.searchTag(query: String) {
    val container = container
    if (query.isNotEmpty()) {
        val action = AddTagAction(query, DispatcherProvider.dispatcher())
        container.dispatchMessage(action)
    }
    val selected = pendingEvents.value
    if (selected != null) {
        pendingEvents.value = null
        container.dispatchMessage(
            RemoveTagAction(
                selected,
                DispatcherProvider.dispatcher()
            )
        )
    }
    if (query.isNotEmpty() || selected != null) {
        progress.value = ScrollRequest(true)
    }
}
