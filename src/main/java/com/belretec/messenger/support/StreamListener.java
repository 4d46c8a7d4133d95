/*
 * Contract for objects that expose a label and accept a ListenerCallback.
 */
package com.belretec.messenger.support;

public interface StreamListener {
    public String getLabel();

    public void setListener(ListenerCallback listener);
}
