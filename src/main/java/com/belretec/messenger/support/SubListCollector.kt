/*
 * Collects the view model's userIsGuest flow into a VisibilityObserver bound to the fragment.
 */
package com.belretec.messenger.support

class SubListCollector(private val fragment: SubListFragment) {

    suspend fun collect() {
        val model = fragment.viewModel
        model.userIsGuest.collect(VisibilityObserver(fragment, 0))
    }
}
