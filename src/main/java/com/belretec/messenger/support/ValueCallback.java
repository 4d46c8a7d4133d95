/*
 * Single-method callback that receives one value of any type.
 */
package com.belretec.messenger.support;

public interface ValueCallback {
    void accept(Object value);
}
