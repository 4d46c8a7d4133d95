/*
 * Registry mapping an event class to a concurrent map from listener to the executor it should be
 * called on. Registration is synchronized on the instance, only the RegistryEvent entry is created
 * here, and registering a listener twice keeps only its latest executor.
 */
package com.belretec.messenger.support;

import java.util.ArrayDeque;
import java.util.HashMap;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executor;

public final class ListenerRegistry2 implements Marker5, EventSource {
    public final HashMap listenersByType;
    public ArrayDeque pendingTasks;
    public final Executor executor;

    public ListenerRegistry2(Executor executor) {
        this.listenersByType = new HashMap();
        this.pendingTasks = new ArrayDeque();
        this.executor = executor;
    }

    public final void addListener(Executor executor, RegistryListener listener) {
        synchronized (this) {
            // A null executor fails here, before any map is touched.
            executor.getClass();
            if (!this.listenersByType.containsKey(RegistryEvent.class)) {
                this.listenersByType.put(RegistryEvent.class, new ConcurrentHashMap());
            }
            ((ConcurrentHashMap) this.listenersByType.get(RegistryEvent.class)).put(listener, executor);
        }
    }
}
