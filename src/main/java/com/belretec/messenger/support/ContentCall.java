/*
 * Lifecycle step that sends one request code to a remote proxy reached through the owner's
 * delegate. Kind 0 reports type 4 and sends code 15, and any other kind reports type 5 and sends
 * code 5. A RemoteException from the send is rethrown wrapped in WrappedException with code 9.
 */
package com.belretec.messenger.support;

import android.os.RemoteException;

public final class ContentCall implements LifecycleStep {
    public final int kind;
    public final MapDelegateHolder owner;

    public ContentCall(MapDelegateHolder owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final int getType() {
        switch (this.kind) {
            case 0: {
                return 4;
            }
            default:
                return 5;
        }
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0: {
                // The owner's delegate must be a CounterIterator whose remote is a MapRemoteProxy,
                // or these casts throw ClassCastException.
                final CounterIterator counterIterator = (CounterIterator) this.owner.delegate;
                try {
                    final RemoteProxy mapRemoteProxy = (MapRemoteProxy) counterIterator.remote;
                    mapRemoteProxy.send(mapRemoteProxy.obtainRequest(), 15);
                    return;
                } catch (RemoteException remoteException2) {
                    throw new WrappedException(9, remoteException2);
                }
            }
            default: {
                final CounterIterator counterIterator2 = (CounterIterator) this.owner.delegate;
                try {
                    final RemoteProxy mapRemoteProxy2 = (MapRemoteProxy) counterIterator2.remote;
                    mapRemoteProxy2.send(mapRemoteProxy2.obtainRequest(), 5);
                    return;
                } catch (RemoteException remoteException) {
                    throw new WrappedException(9, remoteException);
                }
            }
        }
    }
}
