package com.belretec.messenger.support

/**
 * Returns a new triple. When state is null, entries stay null and nothing is cancelled.
 */
internal suspend fun RefreshRepository.refreshState(
    state: ComponentTriple?,
    forceRefresh: Boolean
): ComponentTriple {
    val source = createSource(state?.first?.source)

    var entries = if (state == null) null else state.first.currentState()

    // Without items in the latest state, fall back to the stored state when it has items
    if (entries?.items.isNullOrEmpty() && state != null) {
        val storedEntries = state.second
        if (storedEntries != null && storedEntries.items.isNotEmpty()) {
            entries = storedEntries
        }
    }
    // Without a position, fall back to the stored state when it has one
    if (entries?.position == null && state?.second?.position != null) {
        // This can replace entries that have items with stored entries, whenever the latest
        // entries lack a position.
        entries = state.second
    }

    val loadingFlag = this.loadingFlag
    // The previous job and the third member are cancelled before the replacement triple is built.
    state?.first?.job?.cancel(null)
    state?.third?.cancel(null)

    return ComponentTriple(
        RefreshTask(
            loadingFlag,
            source,
            errorFlag,
            settings.primary,
            forceRefresh,
            entries,
            this::refresh
        ),
        entries,
        JobFactory.create()
    )
}
