/*
 * Forwards the given label to the holder's album use case through emit.
 */
package com.belretec.messenger.support

private suspend fun SyncHolder.syncPending(label: IdentifiedLabel) {
    albumUseCase.emit(label)
}
