/*
 * Holds a list of Cancellable tasks and a mutable enabled flag. Subclasses react to changes of the
 * flag through onEnabledChanged, and cancelAll cancels every registered task.
 */
package com.belretec.messenger.support;

import java.util.Iterator;
import java.util.concurrent.CopyOnWriteArrayList;

public abstract class CancellableCallback {
    public final CopyOnWriteArrayList cancellables = new CopyOnWriteArrayList();
    public boolean enabled;
    public SwitchConsumer cancelableParent;

    public CancellableCallback(boolean enabled) {
        this.enabled = enabled;
    }

    /**
     * Iterates a snapshot of the copy-on-write list, so a cancel() that adds or removes entries
     * does not disturb the loop. Any element that is not a Cancellable throws ClassCastException.
     */
    public final void cancelAll() {
        Iterator iterator = this.cancellables.iterator();

        while(iterator.hasNext()) {
            ((Cancellable)iterator.next()).cancel();
        }

    }

    public abstract void onEnabledChanged();
}
