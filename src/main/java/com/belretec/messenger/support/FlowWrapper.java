/*
 * Adapts a shared flow source into a flow. Collection forwards straight to the source, and scope
 * creation fuses this wrapper with the requested context, capacity and overflow mode.
 */
package com.belretec.messenger.support;

public final class FlowWrapper implements CancellableFlowMarker, SuspendTransform, ScopeFactory {
    public final SharedFlowSource delegate;

    public FlowWrapper(SharedFlowSource source) {
        this.delegate = source;
    }

    @Override
    public final SuspendTransform createScope(CoroutineContext2 context, int capacity, BufferOverflowMode overflow) {
        return FlowUtilsKt.fuseFlow(this, context, capacity, overflow);
    }

    @Override
    public final Object collect(Transformer collector, Continuation continuation) {
        return this.delegate.collect(collector, continuation);
    }
}
