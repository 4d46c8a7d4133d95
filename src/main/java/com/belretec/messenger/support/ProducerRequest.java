/*
 * Continuation that stores the incoming value, sets the sign bit of flags, and re-enters the
 * producer with itself as the continuation.
 */
package com.belretec.messenger.support;

public final class ProducerRequest extends ContinuationBase {
    public Transformer dataSource;
    public int flags;
    public final FlowWrapper producer;
    public Object payload;
    public int count;
    public int index;
    public FlowWrapper producerRef;

    public ProducerRequest(FlowWrapper flowWrapper, Continuation continuation) {
        super(continuation);
        this.producer = flowWrapper;
    }

    @Override
    public final Object produce(Object value) {
        this.payload = value;
        // Integer.MIN_VALUE sets only the top bit and leaves the other flag bits as they were.
        this.flags |= Integer.MIN_VALUE;
        return this.producer.invoke(null, this);
    }
}
