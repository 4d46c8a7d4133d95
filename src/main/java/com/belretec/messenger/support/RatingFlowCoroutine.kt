/*
 * Maps the store's socket events through ServiceBinder and drops repeated values. Each remaining
 * change goes to ContinuationAction via CallbackDispatcher.
 */
package com.belretec.messenger.support

import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.drop

class RatingFlowCoroutine(
    private val store: FrontPageViewModel
) {
    suspend fun invoke() {
        val events = store.socketComponent.events()
        // drop(1) skips the first distinct value, so only later changes reach the action.
        val changes = ServiceBinder(events, store, 12).distinctUntilChanged().drop(1)
        val action = ContinuationAction(store, 0)
        changes.collect(CallbackDispatcher(11, action))
    }
}
