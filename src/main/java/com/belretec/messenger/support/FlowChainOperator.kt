package com.belretec.messenger.support

/**
 * Kind 0 runs the action only for its effect. Any other kind requires a CollectScope value, or the
 * cast throws.
 */
class FlowChainOperator(
    val upstream: Transformer,
    val action: suspend (Any?) -> Any?,
    val kind: Int
) : Transformer {
    override suspend fun transform(value: Any?) {
        when (kind) {
            // Runs the action, then passes the original value on.
            0 -> {
                action(value)
                upstream.transform(value)
            }
            // Passes on what the value produces with the action.
            else -> upstream.transform((value as CollectScope).invokeWith(action))
        }
    }
}
