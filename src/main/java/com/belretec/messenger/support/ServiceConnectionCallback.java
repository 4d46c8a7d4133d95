/*
 * Relays binding outcomes for one connectionId to the client's Handler f as messages instead of
 * acting on them directly. A non-null binder is wrapped in a broker proxy stored in the client's
 * field i under the h lock, then message 7 is posted carrying a GH1 task. A null binder posts
 * message 5 or 4 depending on the client's state n. Disconnection clears i under the same lock and
 * posts message 6.
 */
package com.belretec.messenger.support;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.Handler;
import android.os.IBinder;
import android.os.IInterface;

public final class ServiceConnectionCallback implements ServiceConnection {
    public final Je client;
    public final int connectionId;

    public ServiceConnectionCallback(Je client, int connectionId) {
        this.client = client;
        this.connectionId = connectionId;
    }

    @Override
    public final void onServiceConnected(ComponentName componentName, IBinder iBinder) {
        // A null binder stores no proxy. State n is read under the g lock. State 3 also sets the
        // client's u flag and selects message 5, and any other state selects 4. Both messages
        // carry w.get() and 16, not connectionId.
        if (iBinder == null) {
            int state;
            synchronized (this.client.g) {
                state = this.client.n;
            }
            int what;
            if (state == 3) {
                this.client.u = true;
                what = 5;
            } else {
                what = 4;
            }
            Handler handler = this.client.f;
            handler.sendMessage(handler.obtainMessage(what, this.client.w.get(), 16));
            return;
        }
        synchronized (this.client.h) {
            Je gmsClient = this.client;
            // queryLocalInterface gives an object only for a binder in the same process; it is
            // reused when it is already a GmsServiceBrokerProxy, and otherwise the raw binder is
            // wrapped in a new proxy.
            IInterface queryLocalInterface = iBinder.queryLocalInterface("com.google.android.gms.common.internal.IGmsServiceBroker");
            gmsClient.i = (queryLocalInterface == null || !(queryLocalInterface instanceof GmsServiceBrokerProxy)) ? new GmsServiceBrokerProxy(iBinder) : (GmsServiceBrokerProxy) queryLocalInterface;
        }
        Je gmsClient2 = this.client;
        int id = this.connectionId;
        gmsClient2.getClass();
        GH1 task = new GH1(gmsClient2, 0);
        Handler handler2 = gmsClient2.f;
        // The message is posted after the h lock is released, carrying connectionId and the task
        // for the handler thread to run.
        handler2.sendMessage(handler2.obtainMessage(7, id, -1, task));
    }

    @Override
    public final void onServiceDisconnected(ComponentName componentName) {
        Je gmsClient;
        // i is cleared under the same h lock used when setting it, so it cannot interleave with a
        // concurrent connect; message 6 with connectionId and 1 is posted after the lock is
        // released.
        synchronized (this.client.h) {
            gmsClient = this.client;
            gmsClient.i = null;
        }
        Handler handler = gmsClient.f;
        handler.sendMessage(handler.obtainMessage(6, this.connectionId, 1));
    }
}
