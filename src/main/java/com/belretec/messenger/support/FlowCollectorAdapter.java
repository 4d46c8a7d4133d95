/*
 * Collects a MutableStateFlowImpl for a Transformer by wrapping the Transformer in a
 * CollectorWrapper whose variant depends on mode, and reports to the caller only whether
 * collection finished or suspended.
 */
package com.belretec.messenger.support;

import kotlin.Unit;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

public final class FlowCollectorAdapter implements SuspendTransform {
    public final MutableStateFlowImpl flow;
    public final int mode;

    public FlowCollectorAdapter(MutableStateFlowImpl flow, int mode) {
        this.mode = mode;
        this.flow = flow;
    }

    @Override
    public final Object collect(Transformer transformer, Continuation continuation) {
        switch (this.mode) {
            case 0: {
                CollectorWrapper wrapper = new CollectorWrapper(transformer, 2);
                Object result = this.flow.collect(wrapper, continuation);
                // The COROUTINE_SUSPENDED marker is passed through so the caller suspends too; any
                // other result means collection finished and is reported as Unit.
                return result != CoroutineSingletons.COROUTINE_SUSPENDED ? Unit.INSTANCE : result;
            }
            default: {
                CollectorWrapper wrapper = new CollectorWrapper(transformer, 15);
                Object result = this.flow.collect(wrapper, continuation);
                return result != CoroutineSingletons.COROUTINE_SUSPENDED ? Unit.INSTANCE : result;
            }
        }
    }
}
