/*
 * Executor that posts every runnable to the handler of the MultiAdapter singleton, cast to
 * MainHandler.
 */
package com.belretec.messenger.support;

import java.util.concurrent.Executor;

public enum MainThreadExecutor2 implements Executor {
    INSTANCE;

    @Override
    public final void execute(Runnable runnable) {
        ((MainHandler) MultiAdapter.getInstance().handler).post(runnable);
    }
}
