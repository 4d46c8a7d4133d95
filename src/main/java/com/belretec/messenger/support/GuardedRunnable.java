/*
 * Base task that records wall-clock and since-boot start times at construction, then at run time
 * skips its work if the owning TaskRunner is already cancelled. Subclasses supply execute. Any
 * Exception it throws is reported to the runner with the silent flag and then handled like a
 * cancellation via onCancelled, which does nothing unless overridden.
 */
package com.belretec.messenger.support;

import android.os.SystemClock;

public abstract class GuardedRunnable implements Runnable {
    public final TaskRunner director;
    public final long startedAtWall;
    public final long startedAtElapsed;
    public final boolean silent;

    public GuardedRunnable(TaskRunner delegatedBare, boolean z) {
        this.director = delegatedBare;
        // The getClass calls only force a null check on the runner's timer; the times themselves
        // come straight from System and SystemClock.
        delegatedBare.timer.getClass();
        this.startedAtWall = System.currentTimeMillis();
        delegatedBare.timer.getClass();
        this.startedAtElapsed = SystemClock.elapsedRealtime();
        this.silent = z;
    }

    public abstract void execute();

    @Override
    public final void run() {
        TaskRunner delegatedBare = this.director;
        if (delegatedBare.cancelled) {
            onCancelled();
            return;
        }
        try {
            execute();
        } catch (Exception e) {
            delegatedBare.handleError(e, false, this.silent);
            onCancelled();
        }
    }

    public void onCancelled() {
    }
}
