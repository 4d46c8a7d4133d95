/*
 * Runs delegate with input as its receiver and returns when it finishes.
 */
package com.belretec.messenger.support

import kotlinx.coroutines.CoroutineScope

private suspend fun passThrough(input: CoroutineScope, delegate: suspend CoroutineScope.() -> Unit) {
    delegate(input)
}
