/*
 * Wraps onFetch for the id in a lambda that runs it inside a child coroutine scope.
 */
package com.belretec.messenger.support

import kotlinx.coroutines.coroutineScope

fun ChatConversationManager.internalFetch(id: String, onReceiveData: suspend () -> Unit): suspend () -> Unit = {
    coroutineScope {
        onFetch(id, onReceiveData)
    }
}
