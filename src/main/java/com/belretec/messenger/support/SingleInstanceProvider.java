/*
 * Keeps a single instance. get returns the stored instance when one is present and otherwise
 * defers to BaseInstanceProvider. getSynchronized runs a SwitchingLambda while holding this
 * object's lock. release passes the instance to the spec's onRelease callback and then clears it.
 */
package com.belretec.messenger.support;

import kotlin.jvm.functions.Function1;

public final class SingleInstanceProvider extends BaseInstanceProvider {
    public Object instance;

    public SingleInstanceProvider(BindingSpec spec) {
        super(spec);
    }

    @Override
    public final Object get(ContextLifecycle context) throws StatusException {
        Object target = this.instance;
        if (target == null) {
            return super.get(context);
        }
        if (target != null) {
            return target;
        }
        throw new IllegalStateException("Single instance created couldn't return value");
    }

    @Override
    public final void release() {
        // The callback receives null if nothing was stored. After clearing, the next get goes
        // through the superclass again.
        Function1 function1 = this.spec.onRelease.callback;
        if (function1 != null) {
            function1.invoke(this.instance);
        }
        this.instance = null;
    }

    @Override
    public final Object getSynchronized(ContextLifecycle contextRef) {
        SwitchingLambda callback = new SwitchingLambda(this, 16, contextRef);
        synchronized (this) {
            callback.invoke();
        }
        Object target = this.instance;
        // Read after the lock is released; if the locked step stored nothing, this throws.
        if (target != null) {
            return target;
        }
        throw new IllegalStateException("Single instance created couldn't return value");
    }
}
