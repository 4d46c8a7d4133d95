/*
 * Base coroutine that acts as its own job, continuation and scope. The constructor links it to the
 * Job found in the parent context and builds its own context as the parent context plus itself.
 * resumeWith turns a result into a completion state, wrapping a failure in a ResumableBase.
 * onCompletionInternal later sends the final state to the onSuccess or handleException hooks,
 * which do nothing unless a subclass overrides them.
 */
package com.belretec.messenger.support;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Job;

public abstract class AbstractCoroutine extends CoroutineSource implements Continuation, CoroutineScope {
    public final CoroutineContext2 coroutineContext;

    public AbstractCoroutine(CoroutineContext2 parentContext, boolean active) {
        super(active);
        initParentJob((Job) parentContext.get(Job.Key));
        this.coroutineContext = parentContext.plus(this);
    }

    @Override
    public final String nameString() {
        return getClass().getSimpleName() + " was cancelled";
    }

    @Override
    public final CoroutineContext2 getCoroutineContext() {
        return this.coroutineContext;
    }

    @Override
    public final void cancelCoroutine(ApiException exception) {
        CoroutineExceptionHandling.handle(this.coroutineContext, exception);
    }

    @Override
    public final void onCompletionInternal(Object obj) {
        if (!(obj instanceof ResumableBase)) {
            onSuccess(obj);
            return;
        }
        ResumableBase completed = (ResumableBase) obj;
        handleException(completed.cause, ResumableBase.HANDLED.get(completed) != 0);
    }

    @Override
    public final void resumeWith(Object obj) {
        Object state;
        Throwable exception = ResultSupport.exceptionOf(obj);
        if (exception != null) {
            state = new ResumableBase(exception, false);
        } else {
            state = obj;
        }
        Object result = completeOnce(state);
        // completeOnce returns JobStates.PENDING while completion is not final yet; only a settled
        // state reaches afterResume.
        if (result == JobStates.PENDING) {
            return;
        }
        afterResume(result);
    }

    public void handleException(Throwable th, boolean handled) {
    }

    public void onSuccess(Object obj) {
    }

    @Override
    public final CoroutineContext2 getContext() {
        return this.coroutineContext;
    }
}
