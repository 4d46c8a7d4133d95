/*
 * Converts the source to a flow and collects each value with a ContinuationRouter bound to this
 * scope.
 */
package com.belretec.messenger.support

import kotlinx.coroutines.CoroutineScope

internal suspend fun CoroutineScope.collectFlowCoroutine(source: LazyValue, owner: Executor2) {
    FlowAdapters.toFlow(source).collect(ContinuationRouter(owner, 9, this))
}
