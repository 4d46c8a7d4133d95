/*
 * Callback interface receiving a single LoadCallback value through onResult.
 */
package com.belretec.messenger.support;

public interface ResultCallback3 {
    void onResult(LoadCallback result);
}
