/*
 * Cancellation thrown to stop a flow once no more elements are needed, carrying the transformer
 * that aborted it.
 */
package com.belretec.messenger.support;

import java.util.concurrent.CancellationException;

public final class FlowAbortException extends CancellationException {
    public final transient Transformer collector;

    public FlowAbortException(Transformer transformer) {
        super("Flow was aborted, no more elements needed");
        this.collector = transformer;
    }

    /**
     * Returns with an empty stack trace instead of capturing one, which keeps each throw cheap.
     */
    @Override
    public final Throwable fillInStackTrace() {
        setStackTrace(new StackTraceElement[0]);
        return this;
    }
}
