/*
 * Tracks nested adapter lookups in progress for an AdapterRegistry owner. Pending lookups sit on
 * scopeStack with the innermost one last. The lookups in entries are written to the owner's shared
 * adapter cache only when the outermost scope is popped with success. decorateException adds the
 * chain of pending lookups to an error message, at most once per stack.
 */
package com.belretec.messenger.support;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;

public final class ScopeStack {
    public final ArrayList entries;
    /**
     * Set by the first decorateException call and never reset here, so an exception that passes up
     * through several nested lookups is decorated only once.
     */
    public boolean isHandling;
    public final AdapterRegistry owner;
    public final ArrayDeque scopeStack;

    public ScopeStack(AdapterRegistry owner) {
        this.owner = owner;
        ArrayList arrayList = new ArrayList();
        this.entries = arrayList;
        ArrayDeque arrayDeque = new ArrayDeque();
        this.scopeStack = arrayDeque;
    }

    public final IllegalArgumentException decorateException(IllegalArgumentException exception) {
        if (this.isHandling) {
            return exception;
        }
        this.isHandling = true;
        ArrayDeque arrayDeque = this.scopeStack;
        // A single unlabeled lookup adds no context, so the message is left as it is.
        if (arrayDeque.size() == 1 && ((AdapterLookup) arrayDeque.getFirst()).label == null) {
            return exception;
        }
        StringBuilder sb = new StringBuilder(exception.getMessage());
        // Walks from the innermost lookup to the outermost and adds one line for each. For
        // example, outer List with no label and inner Item labeled name give the message plus
        // "\nfor Item name\nfor List".
        Iterator descendingIterator = arrayDeque.descendingIterator();
        while (descendingIterator.hasNext()) {
            AdapterLookup lookup = (AdapterLookup) descendingIterator.next();
            sb.append("\nfor ");
            sb.append(lookup.type);
            String label = lookup.label;
            if (label != null) {
                sb.append(' ');
                sb.append(label);
            }
        }
        // The original exception is kept as the cause.
        return new IllegalArgumentException(sb.toString(), exception);
    }

    public final void popScope(boolean success) {
        ArrayDeque arrayDeque = this.scopeStack;
        // Only when the stack becomes empty is the whole lookup finished; inner pops just drop
        // their scope.
        arrayDeque.removeLast();
        if (arrayDeque.isEmpty()) {
            // The owner's lookupChains state is removed when the outermost scope ends, whether or
            // not the lookup succeeded.
            this.owner.lookupChains.remove();
            // A failed lookup publishes none of its adapters to the shared cache.
            if (success) {
                LinkedHashMap linkedHashMap = this.owner.adapterCache;
                // Holding the cache map's lock for the whole batch keeps each put-and-restore
                // atomic with respect to other code that synchronizes on the same map.
                synchronized (linkedHashMap) {
                    int size = this.entries.size();
                    for (int i = 0; i < size; i++) {
                        AdapterLookup lookup = (AdapterLookup) this.entries.get(i);
                        ValueAdapter existing = (ValueAdapter) this.owner.adapterCache.put(lookup.cacheKey, lookup.adapter);
                        // Keep an adapter that was cached concurrently
                        if (existing != null) {
                            // put returned the earlier adapter, which is written back and also
                            // adopted by the lookup, so the adapter built here is dropped.
                            lookup.adapter = existing;
                            this.owner.adapterCache.put(lookup.cacheKey, existing);
                        }
                    }
                }
            }
        }
    }
}
