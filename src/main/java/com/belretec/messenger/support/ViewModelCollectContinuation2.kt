package com.belretec.messenger.support

/**
 * Collects the view model's events with a FamilyGameEventCollector bound to this fragment.
 */
internal suspend fun FamilyGameFragment.collectFromModel() {
    viewModel.events.collect(
        FamilyGameEventCollector(this, 0)
    )
}
