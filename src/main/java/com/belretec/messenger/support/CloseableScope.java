/*
 * A coroutine scope over the given context whose close cancels the job held in that context, so a
 * Closeable owner, such as a try-with-resources block, ends its coroutines.
 */
package com.belretec.messenger.support;

import kotlinx.coroutines.JobKt;
import java.io.Closeable;
import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.CoroutineScope;

public final class CloseableScope implements Closeable, CoroutineScope {
    public final CoroutineContext context;

    public CloseableScope(CoroutineContext context) {
        Intrinsics.checkNotNullParameter(context, "context");
        this.context = context;
    }

    @Override
    public void close() {
        JobKt.cancel(this.context, null);
    }

    @Override
    public CoroutineContext getCoroutineContext() {
        return this.context;
    }
}
