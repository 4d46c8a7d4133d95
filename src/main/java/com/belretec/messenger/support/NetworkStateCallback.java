/*
 * Relays network availability changes from ConnectivityManager to a HandlerHolder. Each change is
 * posted as a NetworkStatusTask, with code 0 when a network becomes available and 1 when one is
 * lost.
 */
package com.belretec.messenger.support;

import android.net.ConnectivityManager;
import android.net.Network;
import android.os.Handler;
import android.os.Looper;

public final class NetworkStateCallback extends ConnectivityManager.NetworkCallback {
    public final HandlerHolder callback;
    /**
     * Bound to the main looper, so the posted tasks run on the main thread rather than the
     * callback thread.
     */
    public final Handler mainHandler = new Handler(Looper.getMainLooper());

    public NetworkStateCallback(HandlerHolder handlerHolder) {
        this.callback = handlerHolder;
    }

    @Override
    public final void onAvailable(Network network) {
        NullChecks.checkParameter(network, "network");
        this.mainHandler.post(new NetworkStatusTask(this.callback, 0));
    }

    @Override
    public final void onLost(Network network) {
        NullChecks.checkParameter(network, "network");
        this.mainHandler.post(new NetworkStatusTask(this.callback, 1));
    }
}
