/*
 * Runs queued Runnables on demand, but only while the drainer is paused or disabled, and never
 * re-entrantly.
 */
package com.belretec.messenger.support;

import java.util.ArrayDeque;

public final class QueueDrainer {
    public boolean draining;
    public boolean enabled = true;
    public boolean paused;
    public final ArrayDeque queue = new ArrayDeque<>();

    public final void drainQueue() {
        // A nested call from inside a running task returns at once. The finally clears the flag
        // even if a task throws.
        if (!this.draining) {
            try {
                this.draining = true;
                // The condition is checked again before each task, so a task that resumes or
                // enables the drainer stops the draining.
                while (!this.queue.isEmpty() && (this.paused || !this.enabled)) {
                    Runnable runnable = (Runnable) this.queue.poll();
                    if (runnable != null) {
                        runnable.run();
                    }
                }
            } finally {
                this.draining = false;
            }
        }
    }
}
