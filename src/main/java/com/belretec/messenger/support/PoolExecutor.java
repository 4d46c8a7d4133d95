/*
 * Runs tasks on an ExecutorService in one of two modes set by the constructor. The no-argument
 * form owns a fixed pool of two threads from NamedThreadFactory and passes tasks straight through.
 * The other form uses a supplied service and wraps every task in TaskWrapper first.
 */
package com.belretec.messenger.support;

import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class PoolExecutor implements Executor {
    public static volatile PoolExecutor instance;
    public final int mode;
    public final ExecutorService executor;

    public PoolExecutor() {
        this.mode = 0;
        // With a fixed pool of two threads, at most two tasks run at once, and later ones wait in
        // the pool's unbounded queue.
        this.executor = Executors.newFixedThreadPool(2, new NamedThreadFactory(3));
    }

    public PoolExecutor(ExecutorService executorService) {
        this.mode = 1;
        this.executor = executorService;
    }

    @Override // java.util.concurrent.Executor
    public final void execute(Runnable runnable) {
        switch (this.mode) {
            case 0:
                this.executor.execute(runnable);
                return;
            default:
                // Tasks are wrapped before they reach the supplied executor
                this.executor.execute(new TaskWrapper(runnable, 1));
                return;
        }
    }
}
