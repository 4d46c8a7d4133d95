/*
 * Runs tasks by posting them as messages to an Android Handler and tags each message with this
 * worker, so dispose can remove all of them at once. A volatile disposed flag is checked both
 * before and after posting.
 */
package com.belretec.messenger.support;

import android.os.Handler;
import android.os.Message;

import java.util.concurrent.TimeUnit;

public final class HandlerWorker extends Worker2 {
    public volatile boolean disposed;
    public final Handler handler;

    public HandlerWorker(Handler handler) {
        this.handler = handler;
    }

    @Override
    public final Disposable schedule(Runnable runnable, TimeUnit timeUnit) {
        // A null unit throws NullPointerException instead of posting anything.
        if (timeUnit != null) {
            boolean wasDisposed = disposed;
            EmptyDisposable emptyDisposable = EmptyDisposable.INSTANCE;
            if (wasDisposed) {
                return emptyDisposable;
            }
            Handler targetHandler = handler;
            ScheduledRunnable scheduledRunnable = new ScheduledRunnable(targetHandler, runnable);
            Message message = Message.obtain(targetHandler, scheduledRunnable);
            message.obj = this;
            // toMillis(0) yields zero, so the message is queued with no delay.
            handler.sendMessageDelayed(message, timeUnit.toMillis(0));
            // The second check covers a dispose that lands between the first check and the send;
            // the callback is then removed and the empty disposable is returned.
            if (!disposed) {
                return scheduledRunnable;
            }
            handler.removeCallbacks(scheduledRunnable);
            return emptyDisposable;
        }
        throw new NullPointerException("unit == null");
    }

    @Override
    public final void dispose() {
        disposed = true;
        // Removes every pending message whose obj is this worker, which schedule sets on each
        // message it posts.
        handler.removeCallbacksAndMessages(this);
    }
}
