/*
 * Daemon thread that drains a ReferenceQueue and forwards each queued CleanupReference's action to
 * the handler as a message. run polls with a one-second timeout, so an empty queue never blocks it
 * for longer than that. It returns quietly when interrupted, and posts any other exception to the
 * handler as an ErrorMessageTask before stopping.
 */
package com.belretec.messenger.support;

import android.os.Message;

import java.lang.ref.ReferenceQueue;

public final class ReferenceCleanupThread extends Thread {

    public final ReferenceQueue referenceQueue;

    public final MainHandler handler;

    public ReferenceCleanupThread(ReferenceQueue referenceQueue, MainHandler handler) {
        this.referenceQueue = referenceQueue;
        this.handler = handler;
        setDaemon(true);
        setName("Picasso-refQueue");
    }

    @Override
    public final void run() {
        // Priority 10 is Android's background level, keeping this loop below UI work.
        android.os.Process.setThreadPriority(10);
        MainHandler mainHandler = this.handler;
        while (true) {
            try {
                CleanupReference cleanupReference = (CleanupReference) this.referenceQueue.remove(1000L);
                Message obtainMessage = mainHandler.obtainMessage();
                if (cleanupReference != null) {
                    obtainMessage.what = 3;
                    obtainMessage.obj = cleanupReference.action;
                    mainHandler.sendMessage(obtainMessage);
                } else {
                    // The poll timed out with nothing queued, so the already obtained message goes
                    // back to the pool instead of being sent.
                    obtainMessage.recycle();
                }
            } catch (InterruptedException e) {
                return;
            } catch (Exception e) {
                mainHandler.post(new ErrorMessageTask(25, e));
                return;
            }
        }
    }
}
