/*
 * ThreadFactory that builds threads through the platform default factory and numbers their names
 * per factory instance.
 */
package com.belretec.messenger.support;

import android.os.StrictMode;

import java.util.Locale;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicLong;

public final class NamedThreadFactory2 implements ThreadFactory {

    /**
     * Creates the actual threads; this class only wraps the task and renames the result.
     */
    public static final ThreadFactory DEFAULT_FACTORY = Executors.defaultThreadFactory();
    /**
     * The number of threads created so far.
     */
    public final AtomicLong threadCount = new AtomicLong();
    /**
     * The thread's preferred name.
     */
    public final String name;
    /**
     * The thread's priority.
     */
    public final int priority;
    /**
     * A thread policy to apply to any threads created.
     */
    public final StrictMode.ThreadPolicy threadPolicy;

    public NamedThreadFactory2(
        String name,
        int priority,
        StrictMode.ThreadPolicy threadPolicy
    ) {
        this.name = name;
        this.priority = priority;
        this.threadPolicy = threadPolicy;
    }

    @Override
    public final Thread newThread(Runnable runnable) {
        // The task is wrapped together with this factory in a DispatchRunnable2, which is what the
        // new thread actually runs.
        Runnable r = new DispatchRunnable2(this, 15, runnable);
        Thread thread = DEFAULT_FACTORY.newThread(r);
        Locale locale = Locale.ROOT;
        // getAndIncrement numbers threads from zero without races: a factory named IO yields IO
        // Thread #0, then IO Thread #1.
        thread.setName(name + " Thread #" + threadCount.getAndIncrement());
        return thread;
    }
}
