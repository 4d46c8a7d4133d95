/*
 * Keeps listeners in a copy-on-write set, so iteration sees a snapshot, plus a volatile callback
 * reference.
 */
package com.belretec.messenger.support;

import java.util.concurrent.CopyOnWriteArraySet;

public final class ListenerRegistry {
    public final CopyOnWriteArraySet<Object> listeners;

    public volatile androidx.activity.a callback;

    public ListenerRegistry() {
        listeners = new CopyOnWriteArraySet<>();
    }
}
