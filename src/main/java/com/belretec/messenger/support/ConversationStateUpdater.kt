/*
 * Re-emits the holder's current target state into its buffer, suspending until emit accepts it.
 */
package com.belretec.messenger.support

internal class ConversationStateUpdater(
    private val holder: FlexLayoutHelper
) {
    suspend fun run() {
        val state = holder.target
        holder.buffer.emit(state)
    }
}
