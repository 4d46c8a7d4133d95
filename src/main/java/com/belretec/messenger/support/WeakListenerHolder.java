/*
 * Keeps a ChangeListener only weakly, with a mutable priority and dirty flag; listener.get()
 * returns null once the listener is collected.
 */
package com.belretec.messenger.support;

import java.lang.ref.WeakReference;

public final class WeakListenerHolder {

    public final WeakReference listener;

    public int priority;
    public boolean dirty;

    public WeakListenerHolder(int priority, ChangeListener listener) {
        this.listener = new WeakReference(listener);
        this.priority = priority;
    }
}
