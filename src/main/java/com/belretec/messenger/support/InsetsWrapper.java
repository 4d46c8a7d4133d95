/*
 * Wraps a platform insets object in an implementation chosen by SDK level, and hands equality,
 * hashing and text form to that implementation.
 */
package com.belretec.messenger.support;

import android.os.Build;

public final class InsetsWrapper {
    public final InsetsImpl impl;

    public InsetsWrapper(InsetsImpl insetsImpl) {
        this.impl = insetsImpl;
    }

    public static InsetsWrapper wrap(Object obj) {
        // A null source gives a null wrapper rather than one around nothing.
        if (obj == null) {
            return null;
        }
        return Build.VERSION.SDK_INT >= 31 ? new InsetsWrapper(new InsetsImplApi31(obj)) : new InsetsWrapper(new InsetsImpl(obj));
    }

    @Override
    public final boolean equals(Object obj) {
        if (!(obj instanceof InsetsWrapper)) {
            return false;
        }
        // Two wrappers are equal only when their impl objects are equal, and hashCode delegates
        // the same way, so the two stay consistent.
        return this.impl.equals(((InsetsWrapper) obj).impl);
    }

    @Override
    public final int hashCode() {
        return this.impl.hashCode();
    }

    @Override
    public final String toString() {
        return this.impl.toString();
    }
}
