/*
 * Collects shipNowViewModel's _isInProgress flow, passing each progress value and the same items
 * list to holder.onProgressChanged.
 */
package com.belretec.messenger.support

import kotlinx.coroutines.CoroutineScope

internal suspend fun CoroutineScope.loadShipNowItems(holder: ShipNowDialogFragment, items: List<*>) {
    val viewModel = holder.shipNowViewModel.value
    viewModel._isInProgress.collect { isInProgress -> holder.onProgressChanged(isInProgress, items) }
}
