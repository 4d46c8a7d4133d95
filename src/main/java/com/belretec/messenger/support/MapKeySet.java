/*
 * Live Set view of a BackingHashMap's keys. Every call reads or changes the map itself, so edits
 * through either side show in the other. Single-key operations go straight to the map. The bulk
 * operations run the map's mutability check and then use the inherited set logic. EMPTY wraps the
 * shared BackingHashMap.EMPTY_MAP.
 */
package com.belretec.messenger.support;

import java.io.Serializable;
import java.util.Collection;
import java.util.Iterator;

public final class MapKeySet
extends AbstractSetBase
implements Serializable {
    public static final MapKeySet EMPTY;
    public final BackingHashMap backing;

    static {
        EMPTY = new MapKeySet(BackingHashMap.EMPTY_MAP);
    }

    public MapKeySet(BackingHashMap backing) {
        super();
        Checks.checkParameter(backing, "backing");
        this.backing = backing;
    }

    @Override
    public final boolean add(Object object) {
        // A non-negative result from addKey counts as success, and a negative one reports that no
        // key was added.
        return this.backing.addKey(object) >= 0;
    }

    @Override
    public final boolean addAll(Collection collection) {
        Checks.checkParameter(collection, "elements");
        // The mutability check runs once up front, before the inherited bulk logic touches any
        // element.
        this.backing.checkIsMutable();
        return super.addAll(collection);
    }

    @Override
    public final void clear() {
        this.backing.clear();
    }

    @Override
    public final boolean contains(Object object) {
        return this.backing.containsKey(object);
    }

    @Override
    public final int getSize() {
        return this.backing.size;
    }

    @Override
    public final boolean isEmpty() {
        return this.backing.isEmpty();
    }

    @Override
    public final Iterator iterator() {
        BackingHashMap backingHashMap = this.backing;
        return new BackingIterator(backingHashMap, 1);
    }

    @Override
    public final boolean remove(Object object) {
        BackingHashMap backingHashMap = this.backing;
        backingHashMap.checkIsMutable();
        // A negative index from findKey means the key is absent, so nothing is removed and false
        // comes back.
        int index = backingHashMap.findKey(object);
        if (index < 0) {
            index = -1;
        } else {
            backingHashMap.removeKeyAt(index);
        }
        return index >= 0;
    }

    @Override
    public final boolean removeAll(Collection collection) {
        Checks.checkParameter(collection, "elements");
        this.backing.checkIsMutable();
        return super.removeAll(collection);
    }

    @Override
    public final boolean retainAll(Collection collection) {
        Checks.checkParameter(collection, "elements");
        this.backing.checkIsMutable();
        return super.retainAll(collection);
    }

    /**
     * The no-argument form wraps a new, empty BackingHashMap of its own.
     */
    public MapKeySet() {
        this(new BackingHashMap());
    }
}
