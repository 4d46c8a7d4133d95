/*
 * Collects the rewards club view model's isBusy flow and hands each value to a CallbackDispatcher
 * bound to the fragment.
 */
package com.belretec.messenger.support

class RewardsClubCollector(private val fragment: RewardsClubFragment) {

    suspend fun collect() {
        val viewModel = fragment.viewModel
        viewModel.isBusy.collect(CallbackDispatcher(3, fragment))
    }
}
