/*
 * Contract for deciding whether a Throwable is handled, taking a failure listener, and reporting
 * completion.
 */
package com.belretec.messenger.support;

public interface ErrorHandler {

    public abstract boolean handles(Throwable arg1);

    public abstract void setFailureListener(MultiLambda arg1);

    public abstract Object process(Continuation arg1, Object arg2);

    public abstract Object transform(Object arg1);

    public abstract boolean isDone();
}
