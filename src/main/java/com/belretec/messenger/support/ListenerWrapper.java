package com.belretec.messenger.support;

/**
 * Wrapper2 subtype that only hands its WrappedListener to the parent.
 */
public final class ListenerWrapper extends Wrapper2 {
    public ListenerWrapper(WrappedListener listener) {
        super(listener);
    }
}
