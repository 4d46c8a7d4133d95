/*
 * Receives events, content values and update values through separate callbacks.
 */
package com.belretec.messenger.support;

public interface ContentCallback {
    void onEvent(CallbackEvent event);

    void onContent(Object value);

    void onUpdate(Object value);
}
