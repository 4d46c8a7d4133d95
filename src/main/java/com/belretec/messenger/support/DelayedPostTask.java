/*
 * Base for a task that runs once on the main thread after a delay. Each instance owns one
 * runnable, so each postDelayed call first cancels any pending run and replaces it. The
 * main-looper handler is created lazily and shared by all instances through double-checked locking
 * on the class.
 */
package com.belretec.messenger.support;

import android.os.Handler;

public abstract class DelayedPostTask {
    public volatile long lastScheduledTime;
    public final ComponentContext component;
    public final PostedRunnable runnable;
    public static volatile MainHandler mainHandler;

    public DelayedPostTask(ComponentContext component) {
        ValidationUtils.checkNotNull(component);
        this.component = component;
        this.runnable = new PostedRunnable(21, this, component, false);
    }

    public abstract void execute();

    public final void cancel() {
        // The timestamp is cleared to 0 before the pending runnable is removed.
        this.lastScheduledTime = 0L;
        getHandler().removeCallbacks(this.runnable);
    }

    public final Handler getHandler() {
        MainHandler handler;
        if (mainHandler != null) {
            return mainHandler;
        }
        synchronized (DelayedPostTask.class) {
            if (mainHandler == null) {
                mainHandler = new MainHandler(this.component.getContext().getMainLooper());
            }
            handler = mainHandler;
        }
        return handler;
    }

    public final void postDelayed(long delayMillis) {
        cancel();
        // A negative delay only cancels and posts nothing.
        if (delayMillis >= 0) {
            // getClass on the clock is only a null check; the time comes from
            // System.currentTimeMillis.
            this.component.getClock().getClass();
            this.lastScheduledTime = System.currentTimeMillis();
            // Handler.postDelayed returns false when the looper is quitting; the failure is
            // logged, and lastScheduledTime keeps the time just recorded.
            if (!getHandler().postDelayed(this.runnable, delayMillis)) {
                this.component.getLogger().errorLog.log(delayMillis, "Failed to schedule delayed post. time");
            }
        }
    }
}
