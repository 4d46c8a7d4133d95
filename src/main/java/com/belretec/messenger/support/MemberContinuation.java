/*
 * Suspension state for one SharedFlowEmitter.collect call; on resumption invokeSuspend stores the
 * result in value, sets the sign bit of label with Integer.MIN_VALUE, and calls collect again with
 * a null argument and this continuation.
 */
package com.belretec.messenger.support;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlinx.coroutines.Job;

public final class MemberContinuation extends ContinuationImpl {
    public FrameState frame;
    public Transformer state;
    public Job result;
    public Object value;
    public final SharedFlowEmitter owner;
    public SharedFlowEmitter host;
    public int label;

    public MemberContinuation(SharedFlowEmitter sharedFlowEmitter, Continuation completion) {
        super(completion);
        this.owner = sharedFlowEmitter;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.value = obj;
        this.label |= Integer.MIN_VALUE;
        return SharedFlowEmitter.collect(this.owner, null, this);
    }
}
