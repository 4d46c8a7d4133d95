/*
 * Callback that receives a single int result through onResult.
 */
package com.belretec.messenger.support;

public interface IntResultListener {
    void onResult(int result);
}
