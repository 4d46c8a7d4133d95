/*
 * Passes one state change on to every listener registered on the owning registry, working on a
 * copy taken under the registry's lock.
 */
package com.belretec.messenger.support;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;

public final class SnapshotNotifier implements ChangeListener3 {
    public final ListenerRegistry owner;

    public SnapshotNotifier(ListenerRegistry owner) {
        this.owner = owner;
    }

    @Override
    public final void onStateChanged(boolean state) {
        ArrayList arrayList;
        ListenerRegistry registry = this.owner;
        // Copy under the lock so listeners are notified without holding it
        synchronized (registry) {
            // Assumes the listeners field is a HashSet, so listeners are notified in that set's
            // iteration order.
            arrayList = new ArrayList((HashSet) registry.listeners);
        }
        Iterator it = arrayList.iterator();
        while (it.hasNext()) {
            ((ChangeListener3) it.next()).onStateChanged(state);
        }
    }
}
