/*
 * A back-press callback, enabled or not from construction, whose handler does nothing.
 */
package com.belretec.messenger.support;

public final class NoOpAction extends CancellableCallback {
    public NoOpAction(boolean enabled) {
        super(enabled);
    }

    @Override
    public final void handleOnBackPressed() {
    }
}
