/*
 * Collects the review view model's events flow into a ReviewFragmentCollector bound to the
 * fragment.
 */
package com.belretec.messenger.support

import kotlinx.coroutines.CoroutineScope

suspend fun CoroutineScope.stateMachineCoroutine(fragment: ReviewFragment) {
    fragment.getViewModel().events.collect(ReviewFragmentCollector(0, fragment))
}
