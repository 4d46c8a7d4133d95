/*
 * An abstract ContextWrapper built with no base context, plus a static helper that inspects
 * whether a context's resources are a WrappedResources instance.
 */
package com.belretec.messenger.support;

import android.content.Context;
import android.content.ContextWrapper;

public abstract class ContextGuard extends ContextWrapper {
    public static final Object sentinel = null;

    public static void ensureResources(Context context) {
        if (!(context.getResources() instanceof WrappedResources)) {
            context.getResources();
            int mode = ResourceSettings.mode;
        }
    }

    protected ContextGuard() {
        super(null);
    }
}
