/*
 * Extends ThreadPoolExecutor with runtime resizing. Its submit wraps the task in a PoolTask, which
 * is both executed and returned as the Future.
 */
package com.belretec.messenger.support;

import java.util.concurrent.BlockingQueue;
import java.util.concurrent.Future;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public final class ResizableThreadPool extends ThreadPoolExecutor {

    public final void resizePool(int size) {
        // The core size may not exceed the maximum, so a larger maximum is set first.
        setMaximumPoolSize(Math.max(size, getMaximumPoolSize()));
        // Afterwards core and maximum both equal size. Growing from 4 to 8 sets the maximum to 8
        // first; shrinking from 8 to 2 keeps the maximum at 8 until the core is 2.
        setCorePoolSize(size);
        setMaximumPoolSize(size);
    }

    @Override // java.util.concurrent.AbstractExecutorService, java.util.concurrent.ExecutorService
    public final Future submit(Runnable runnable) {
        // The runnable must be a QueuedRunnable, or this cast throws ClassCastException.
        PoolTask hRunnable = new PoolTask((QueuedRunnable) runnable);
        execute(hRunnable);
        return hRunnable;
    }

    public ResizableThreadPool(int corePoolSize, int maximumPoolSize, long keepAliveTime, TimeUnit timeUnit, BlockingQueue queue, ThreadFactory threadFactory) {
        super(corePoolSize, maximumPoolSize, keepAliveTime, timeUnit, queue, threadFactory);
    }
}
