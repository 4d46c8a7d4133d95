/*
 * Abstract callable whose bound state and declaration container come from the delegate returned by
 * getDelegate(); it reports no default caller and never reports suspension. Subclasses supply
 * getDelegate() and getRoot(), and getDelegate() must not return null, since isBound() and
 * getContainer() dereference it.
 */
package com.belretec.messenger.support;

public abstract class AbstractDelegatingSession extends BaseCallable implements AccessorType, CallableFunction {
    public abstract DelegateProperty getDelegate();

    public abstract AccessorDescriptor getRoot();

    @Override
    public final Caller getDefaultCaller() {
        return null;
    }

    @Override
    public final boolean isBound() {
        return getDelegate().isBound();
    }

    @Override
    public final boolean isSuspend() {
        getRoot();
        return false;
    }

    @Override
    public final DeclarationContainer getContainer() {
        return getDelegate().container;
    }
}
