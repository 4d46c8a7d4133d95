/*
 * Creates an Android Handler on the given Looper whose messages are posted as asynchronous.
 */
package com.belretec.messenger.support;

import android.os.Handler;
import android.os.Looper;

public abstract class HandlerFactory {
    public static Handler createAsyncHandler(Looper looper) {
        return Handler.createAsync(looper);
    }
}
