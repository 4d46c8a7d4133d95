/*
 * A flow step that collects from a CombinedFlow, wrapping the downstream collector in a
 * TransformingCollector whose variant mode picks: 0 selects 7, 1 selects 13 and any other mode 14.
 */
package com.belretec.messenger.support;

import kotlin.Unit;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

public final class FlowCollectorWrapper implements SuspendTransform {
    public final int mode;
    public final CombinedFlow block;

    @Override
    public final Object collect(Transformer collector, Continuation continuation) {
        Object outcome;
        switch (this.mode) {
            case 0:
                Object result0 = this.block.collect(new TransformingCollector(collector, 7), continuation);
                // If collection suspended, the COROUTINE_SUSPENDED marker is returned unchanged so
                // the coroutine can resume later; otherwise the call completes with Unit.
                if (result0 == CoroutineSingletons.COROUTINE_SUSPENDED) {
                    return result0;
                }

                outcome = Unit.INSTANCE;
                break;
            case 1:
                Object result1 = this.block.collect(new TransformingCollector(collector, 13), continuation);
                if (result1 == CoroutineSingletons.COROUTINE_SUSPENDED) {
                    return result1;
                }

                outcome = Unit.INSTANCE;
                break;
            default:
                Object result2 = this.block.collect(new TransformingCollector(collector, 14), continuation);
                if (result2 == CoroutineSingletons.COROUTINE_SUSPENDED) {
                    return result2;
                }

                outcome = Unit.INSTANCE;
        }

        return outcome;
    }

    /**
     * mode is fixed at construction, so a given wrapper always takes the same branch.
     */
    public FlowCollectorWrapper(CombinedFlow block, int mode) {
        this.mode = mode;
        this.block = block;
    }
}
