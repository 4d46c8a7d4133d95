/*
 * Callback with one no-argument method, onDone, that signals that something has finished.
 */
package com.belretec.messenger.support;

public interface DialogDismissCallback {
    void onDone();
}
