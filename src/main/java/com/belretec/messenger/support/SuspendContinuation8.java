package com.belretec.messenger.support;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

/**
 * Continuation that re-enters {@link ChatConversationManager#waitForConnection} when resumed.
 */
public final class SuspendContinuation8 extends ContinuationImpl {

    public final ChatConversationManager owner;
    /** Raw result passed in by the coroutine runtime when it resumes this continuation. */
    public Object result;
    public int label;

    public SuspendContinuation8(ChatConversationManager o, ContinuationImpl c) {
        super(c);
        owner = o;
    }

    @Override
    public final Object invokeSuspend(Object resultFromRuntime) {
        result = resultFromRuntime;
        // In the coroutine state-machine convention, the sign bit marks a resumed call, so
        // waitForConnection reuses this object rather than wrapping it again.
        label |= Integer.MIN_VALUE;
        return ChatConversationManager.waitForConnection(owner, this);
    }

}
