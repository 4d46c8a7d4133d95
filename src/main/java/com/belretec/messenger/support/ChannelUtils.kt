/*
 * Drains a receive channel into a transformer and can cancel the channel afterwards, with a cause
 * that depends on how draining ended. A FailedTransformer stops the call before the channel is
 * read. The object also holds a shared empty ChannelState, a mutable current state, and a helper
 * that wraps a SparseObjectArray in a MultiIterator.
 */
package com.belretec.messenger.support

import java.util.concurrent.CancellationException
import kotlinx.coroutines.channels.ReceiveChannel

object ChannelUtils {

    val EMPTY_STATE = ChannelState(null, null, null)

    /**
     * This is mutable and shared by every caller of the object, and nothing in this object writes
     * it.
     */
    var currentState: ChannelState? = null

    // Передаёт все элементы канала в transformer; при closeChannel канал отменяется в конце
    suspend fun consumeChannel(transformer: Transformer, channel: ReceiveChannel<Any?>, closeChannel: Boolean) {
        // The stored error is thrown before the try block, so the finally never runs and the
        // channel is left open even when closeChannel is true.
        if (transformer is FailedTransformer) {
            throw transformer.error
        }
        var cause: Throwable? = null
        try {
            val iterator = channel.iterator()
            while (iterator.hasNext()) {
                val value = iterator.next()
                transformer.transform(value)
            }
        } catch (cancellationException: Throwable) {
            cause = cancellationException
            throw cancellationException
        } finally {
            if (closeChannel) {
                // After a normal end the channel is cancelled with no cause. After a failure a
                // CancellationException is passed on as is; any other error is wrapped in a new
                // CancellationException whose cause is the original error.
                if (cause == null) {
                    channel.cancel(null)
                } else {
                    var cancellationException = cause as? CancellationException
                    if (cancellationException == null) {
                        cancellationException = CancellationException("Channel was consumed, consumer had failed")
                        cancellationException.initCause(cause)
                    }
                    channel.cancel(cancellationException)
                }
            }
        }
    }

    fun wrapReceiver(receiver: SparseObjectArray): MultiIterator {
        return MultiIterator(3, receiver)
    }
}
