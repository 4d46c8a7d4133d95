/*
 * Single-method callback that receives one result as an untyped Object.
 */
package com.belretec.messenger.support;

public interface ResultCallback {
    void onResult(Object obj);
}
