/*
 * Single-method callback that receives a Subscription through onEvent.
 */
package com.belretec.messenger.support;

public interface EventListener2 {
    void onEvent(Subscription subscription);
}
