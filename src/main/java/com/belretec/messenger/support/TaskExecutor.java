/*
 * Executor that routes each runnable by mode: 0 to a single-thread executor service, 1 to the
 * handler of a HandlerHolder, and 2 to a handler on the main looper.
 */
package com.belretec.messenger.support;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class TaskExecutor implements Executor {
    public static volatile TaskExecutor instance;
    public final Object executor;
    public final int mode;

    public TaskExecutor(int i) {
        this.mode = i;
        // Mode 2 builds a main-looper handler and other values build a single-thread executor.
        // execute casts by mode, so the stored object must match it.
        switch (i) {
            case 2:
                this.executor = new MainHandler(Looper.getMainLooper(), 3);
                return;
            default:
                // Tasks run one at a time, in submission order.
                this.executor = Executors.newSingleThreadExecutor(new NamedThreadFactory(2));
                return;
        }
    }

    @Override
    public final void execute(Runnable runnable) {
        switch (this.mode) {
            case 0:
                ((ExecutorService) this.executor).execute(runnable);
                break;
            case 1:
                ((Handler) ((HandlerHolder) this.executor).handler).post(runnable);
                break;
            default:
                ((MainHandler) this.executor).post(runnable);
                break;
        }
    }

    public TaskExecutor(HandlerHolder handlerHolder) {
        this.mode = 1;
        this.executor = handlerHolder;
    }
}
