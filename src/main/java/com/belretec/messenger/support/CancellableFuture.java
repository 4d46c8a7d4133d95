/*
 * CompletableFuture that, when cancelled with interruption allowed, first cancels its CancelHandle
 * and then cancels itself.
 */
package com.belretec.messenger.support;

import java.util.concurrent.CompletableFuture;

public final class CancellableFuture extends CompletableFuture {

    public final CancelHandle handle;

    @Override
    public final boolean cancel(boolean z) {
        // cancel(false) leaves the handle untouched.
        if (z) {
            this.handle.cancel();
        }
        return super.cancel(z);
    }

    public CancellableFuture(CancelHandle cancelHandle) {
        this.handle = cancelHandle;
    }
}
