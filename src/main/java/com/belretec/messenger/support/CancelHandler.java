/*
 * Single-argument Kotlin function that cancels the wrapped Cancellable when invoked and returns
 * Unit, without using its Throwable argument.
 */
package com.belretec.messenger.support;

import kotlin.Unit;
import androidx.activity.Cancellable;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class CancelHandler extends Lambda implements Function1 {
    public final Cancellable cancellable;
    public final int mode;

    public CancelHandler(Cancellable cancellable,  int i) {
        super(1);
        this.mode = i;
        this.cancellable = cancellable;
    }

    @Override
    public final Object invoke(Object obj) {
        // A non-Throwable argument makes this cast throw; null passes.
        Throwable th = (Throwable) obj;
        // Both branches do the same thing, so mode does not change the outcome.
        switch (mode) {
            case 0:
                this.cancellable.cancel();
                return Unit.INSTANCE;
            default:
                this.cancellable.cancel();
                return Unit.INSTANCE;
        }
    }
}
