/*
 * Emits the source's app info value to the given writer once.
 */
package com.belretec.messenger.support

internal suspend fun collectSource(op: OutputWriterFlusher, source: OutputSource) {
        op.emit(source.appInfo())
}
