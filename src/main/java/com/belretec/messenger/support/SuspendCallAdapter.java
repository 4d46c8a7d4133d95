/*
 * Adapts a service call for suspend functions. The continuation arrives as the last argument, the
 * call is enqueued with a handler that wraps a cancellable continuation, and that continuation's
 * result is returned.
 */
package com.belretec.messenger.support;

import okhttp3.Call;

public final class SuspendCallAdapter extends CallServiceMethod {
    public final ResponseAdapter adapter;

    public SuspendCallAdapter(ServiceMethod serviceMethod, Call.Factory factory, ResponseConverter converter, ResponseAdapter responseAdapter) {
        super(serviceMethod, factory, converter);
        this.adapter = responseAdapter;
    }

    @Override
    public final Object adapt(ServiceCall serviceCall, Object[] args) {
        Cancellable call = (Cancellable) this.adapter.adapt(serviceCall);
        // Requires a non-empty args array whose last element is the caller's Continuation.
        Continuation continuation = (Continuation) args[args.length - 1];
        try {
            Continuation3 continuation3 = new Continuation3(1, Coroutines.intercepted(continuation));
            // Installs a handler over the call that runs when the continuation is cancelled.
            continuation3.invokeOnCancellation(new CancelHandler(call, 0));
            call.enqueue(new MultiRoleHandler(15, continuation3));
            Object result = continuation3.getResult();
            CoroutineState3 suspended = CoroutineState3.COROUTINE_SUSPENDED;
            return result;
        } catch (Exception e) {
            return SuspendExceptions.suspendAndThrow(e, continuation);
        }
    }
}
