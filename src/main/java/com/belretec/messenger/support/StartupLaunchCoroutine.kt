/*
 * Runs StartupCollectBlock for the fragment on the results adapter's dispatcher and suspends until
 * that block finishes.
 */
package com.belretec.messenger.support

import kotlinx.coroutines.withContext

class StartupLaunchCoroutine(
    private val fragment: SearchFragment
) {
    suspend operator fun invoke() {
        withContext(fragment.resultsAdapter.dispatcher) { StartupCollectBlock(fragment).invoke() }
    }
}
