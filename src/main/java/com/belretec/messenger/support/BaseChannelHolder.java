/*
 * Abstract Holder base that keeps one final Name, set only by the constructor.
 */
package com.belretec.messenger.support;

public abstract class BaseChannelHolder implements Holder {
    public final Name store;

    public BaseChannelHolder(Name storage) {
        this.store = storage;
    }
}
