/*
 * Completion node that wraps a Function1 and forwards the completion cause to it at most once,
 * using a compare-and-set on the volatile _invoked flag through a field updater.
 */
package com.belretec.messenger.support;

import java.util.concurrent.atomic.AtomicIntegerFieldUpdater;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class InvokeOnceHandler extends CompletionNode {
    /**
     * The updater looks the field up by name, so renaming _invoked makes class initialization
     * fail.
     */
    public static final AtomicIntegerFieldUpdater INVOKED = AtomicIntegerFieldUpdater.newUpdater(InvokeOnceHandler.class, "_invoked");
    private volatile int _invoked;
    public final Function1 handler;

    public InvokeOnceHandler(Function1 handler) {
        this.handler = handler;
    }

    @Override
    public final Object invoke(Object o) {
        // Casts the argument to Throwable and always returns Unit.
        handle((Throwable) o);
        return Unit.INSTANCE;
    }

    // Forwards the cause to the handler at most once.
    @Override
    public final void handle(Throwable e) {
        if (INVOKED.compareAndSet(this, 0, 1)) {
            this.handler.invoke(e);
        }
    }
}
