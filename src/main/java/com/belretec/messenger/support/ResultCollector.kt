/*
 * On each call, publishes the owner's current state as a StateChangedEvent unless it is an
 * EmptyState. It then rethrows the error if the input is a FailedCollector. Otherwise it collects
 * the owner's state into the input through a forwarding collector, guarded by a predicate built
 * from that current state.
 */
package com.belretec.messenger.support

class ResultCollector(private val owner: SuspendingCollector) : suspend (Transformer) -> Unit {

    override suspend fun invoke(result: Transformer) {
        val current = owner.state.value
        // Publish the current state unless it is empty
        if (current !is EmptyState) {
            owner.event.value = StateChangedEvent(current)
        }
        val predicate = MockSecurityGuard(current, null)
        if (result is FailedCollector) {
            throw result.error
        }
        val forwardingCollector = ForwardingCollector(result, 11)
        owner.state.collect(SynchronizedCollector(BoolRef(), forwardingCollector, predicate))
    }
}
