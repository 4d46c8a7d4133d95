/*
 * Collects the view model's deleteWorkSheetEvent flow into a ContinuationRouter holding the
 * fragment and listener.
 */
package com.belretec.messenger.support

import kotlinx.coroutines.CoroutineScope

suspend fun CoroutineScope.profileFlowCoroutine(fragment: SubListFragment, listener: FragmentBinding2) {
    fragment.getViewModel().deleteWorkSheetEvent.collect(ContinuationRouter(fragment, 16, listener))
}
