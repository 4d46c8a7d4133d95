/*
 * Joins a coroutine scope and a channel into one object: context lookups go to the wrapped scope,
 * while process calls and errors passed to handles go to the channel.
 */
package com.belretec.messenger.support;

import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.channels.Channel;

public final class CoroutineScopeDelegate implements CoroutineScope, ErrorHandler {
    public final Channel parentJob;
    public final CoroutineScope scope;

    public CoroutineScopeDelegate(CoroutineScope coroutineScope, Channel channel) {
        Intrinsics.checkNotNullParameter(coroutineScope, "scope");
        this.parentJob = channel;
        this.scope = coroutineScope;
    }

    @Override
    public final boolean handles(Throwable th) {
        // The error closes the channel as its cause; the result is whatever that close call
        // returns.
        return this.parentJob.close(th, false);
    }

    @Override
    public final CoroutineContext2 getHolder() {
        return this.scope.getHolder();
    }

    @Override
    public final Object process(Continuation continuation, Object obj) {
        return this.parentJob.process(continuation, obj);
    }
}
