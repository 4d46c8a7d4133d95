/*
 * Executor that posts every task to the main thread's looper. Tasks run later, in posting order,
 * and execute returns at once.
 */
package com.belretec.messenger.support;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;

public final class MainThreadExecutor implements Executor {

    public final int mode;
    public final Handler handler;

    public MainThreadExecutor(int i) {
        mode = i;
        // Both branches build the same main-looper Handler, so mode changes nothing here or in
        // execute.
        switch (i) {
            case 1:
                this.handler = new Handler(Looper.getMainLooper());
                break;
            default:
                this.handler = new Handler(Looper.getMainLooper());
        }
    }

    @Override
    public final void execute(Runnable command) {
        switch (mode) {
            case 0:
                handler.post(command);
                break;
            default:
                handler.post(command);
        }
    }
}
