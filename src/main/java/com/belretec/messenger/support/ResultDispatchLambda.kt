/*
 * Forwards the listener source to the repository's dispatch, adding nothing else.
 */
package com.belretec.messenger.support

internal suspend fun ResultRepository.dispatchResult(source: ListenerSource) {
        dispatch(source)
}
