/*
 * Observer that hands every change off to its executor, wrapping the new value in an
 * IndexedRunnable tagged 28 together with this observer.
 */
package com.belretec.messenger.support;

import java.util.concurrent.Executor;
import java.util.concurrent.atomic.AtomicBoolean;

public final class ExecutorObserver implements ValueObserver {
    public final androidx.camera.view.a callback;
    public final Executor executor;
    public final AtomicBoolean started = new AtomicBoolean(true);

    public ExecutorObserver(Executor executor, androidx.camera.view.a callback) {
        this.executor = executor;
        this.callback = callback;
    }

    @Override
    public final void onChanged(Object obj) {
        // The cast runs on the notifying thread, so a value that is not an ObservedResult throws
        // ClassCastException there, before anything is queued.
        this.executor.execute(new IndexedRunnable(this, 28, (ObservedResult) obj));
    }
}
