package com.belretec.messenger.support;

/**
 * Pairs a flow with a context. Both fields are fixed after construction.
 */
public final class FlowWrapper2 {
    public final FlowContext transform;
    public final SuspendTransform flow;

    static {
        FlowContext ctx = new ConstantContext(27);
        // Built once at class load; the instance is not kept.
        new FlowWrapper2(new WrappedFlow(3, DefaultSource.INSTANCE), ctx);
    }

    public FlowWrapper2(SuspendTransform flow, FlowContext transform) {
        b90.f(flow, "flow");
        this.flow = flow;
        // transform is not checked here and may be null.
        this.transform = transform;
    }
}
