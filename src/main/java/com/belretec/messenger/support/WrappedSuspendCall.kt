/*
 * Tags each value with index. Kind 0 sends an IndexedUpdate to an UpdateChannel and then calls
 * yieldNow; any other kind passes IndexedCounts to the delegate Transformer.
 */
package com.belretec.messenger.support

class WrappedSuspendCall(private val index: Int, private val kind: Int, private val delegate: Any) : Transformer {
    override suspend fun transform(value: Any?) {
        when (this.kind) {
            0 ->
            {
                (this.delegate as UpdateChannel).send(IndexedUpdate(this.index, value))
                yieldNow()
            }
            else -> (this.delegate as Transformer).transform(IndexedCounts(this.index, value as PresentedCounts))
        }
    }
}
