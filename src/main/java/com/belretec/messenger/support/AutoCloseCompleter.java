/*
 * Closes a held ImageProxy when accept runs; the completer scope argument is not read, and any
 * exception thrown by close propagates out of accept.
 */
package com.belretec.messenger.support;

import androidx.camera.core.ImageProcessingUtil;

public final class AutoCloseCompleter implements Completable {

    public final int kind;
    public final ImageProxy closeable;

    public AutoCloseCompleter(ImageProxy imageProxy, ImageProxy closeable, int i) {
        this.kind = i;
        this.closeable = closeable;
    }

    @Override
    public final void accept(CompleterScope completerScope) throws Exception {
        AutoCloseable closeable = this.closeable;
        // The default branch and kind 0 run the same steps, so either way the same proxy is
        // closed.
        switch (this.kind) {
            default: {
                // reads the static field; its value is not used
                int ignored = ImageProcessingUtil.a_3;
                closeable.close();
                return;
            }

            case 0: {
                int ignored = ImageProcessingUtil.a_3;
                closeable.close();
                return;
            }
        }
    }
}
