/*
 * Reapplies the selected plan each time the paywall view model emits a state.
 */
package com.belretec.messenger.support

import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch

fun PaywallFragment.fetchPlan() {
    lifecycleScope.launch {
        viewModel.state.collect {
            updateSelectedPlan()
        }
    }
}
