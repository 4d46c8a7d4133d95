/*
 * Flow source that runs a suspend block against a listener scope. It requires the scope's channel
 * to be closed for sending by the time the block returns and throws IllegalStateException
 * otherwise. create copies it with the same block but a new context, capacity and overflow
 * strategy.
 */
package com.belretec.messenger.support

class CallbackFlowBuilder(
    private val block: suspend (ListenerSource) -> Unit,
    context: CoroutineContext2,
    capacity: Int,
    onBufferOverflow: OverflowStrategy,
) : ResultRepository(context, capacity, onBufferOverflow) {

    private val blockRefToFix = block

    override suspend fun collectTo(scope: ListenerSource) {
        block.invoke(scope)
        // Casting to ListenerBinder fails if the scope is of another type.
        if (!(scope as ListenerBinder).channel.isClosedForSend) {
            throw IllegalStateException(
                "'awaitClose { yourCallbackOrListener.cancel() }' should be used in the end of callbackFlow block.\n" +
                        "Otherwise, a callback/listener may leak in case of external cancellation.\n" +
                        "See callbackFlow API documentation for the details."
            )
        }
    }

    override fun create(context: CoroutineContext2, capacity: Int, onBufferOverflow: OverflowStrategy): ResultRepository {
        val slice = CallbackFlowBuilder(blockRefToFix, context, capacity, onBufferOverflow)
        return slice
    }

    override fun toString(): String {
        val result = "block[$block] -> " + super.toString()
        return result
    }
}
