/*
 * Base for one-argument transforms whose text form is the simple class name, '@', and
 * ObjectIds.hexOf(this).
 */
package com.belretec.messenger.support;

public abstract class ToStringBase {
    public abstract Object apply(Object obj);

    @Override
    public final String toString() {
        return getClass().getSimpleName() + '@' + ObjectIds.hexOf(this);
    }
}
