/*
 * Background watchdog that starts itself when constructed and waits up to timeoutMillis on a
 * one-count latch. If the latch is not released in time, or the wait is interrupted, it calls a()
 * on the AdvertisingIdClient, if that client is still reachable, and then sets finished.
 */
package com.belretec.messenger.support;

import com.google.android.gms.ads.identifier.AdvertisingIdClient;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

public final class AdvertisingIdTimeoutThread extends Thread {
    public final WeakReference clientRef;
    public final long timeoutMillis;
    public final CountDownLatch doneLatch;
    public boolean finished;

    public AdvertisingIdTimeoutThread(AdvertisingIdClient client, long timeoutMillis) {
        // Held weakly so the thread does not keep the client alive; if the client has been
        // collected, nothing is done.
        this.clientRef = new WeakReference(client);
        this.timeoutMillis = timeoutMillis;
        this.doneLatch = new CountDownLatch(1);
        this.finished = false;
        // Every field is assigned before start, so run sees all of them.
        start();
    }

    @Override
    public final void run() {
        Reference reference = this.clientRef;
        try {
            // await returns true when the latch reached zero before the timeout, and the thread
            // then exits without touching the client.
            boolean countedOut = this.doneLatch.await(this.timeoutMillis, TimeUnit.MILLISECONDS);
            if (countedOut) {
                return;
            }
            AdvertisingIdClient client = (AdvertisingIdClient) reference.get();
            if (client == null) {
                return;
            }
            client.a();
            this.finished = true;
        } catch (InterruptedException e) {
            AdvertisingIdClient client = (AdvertisingIdClient) reference.get();
            if (client == null) {
                return;
            }
            client.a();
            this.finished = true;
        }
    }
}
