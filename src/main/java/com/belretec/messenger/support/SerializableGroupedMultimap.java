/*
 * Multimap that keeps each key's values as a list in a backing map. wrapCollection returns a view
 * tied to a key, backed by a fresh empty list with capacity 3 when the key has no entry yet.
 */
package com.belretec.messenger.support;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.RandomAccess;

public final class SerializableGroupedMultimap extends MultimapBase implements Serializable {
    /**
     * Transient, so default Java serialization does not write it.
     */
    public transient BackingMap map;

    public final MapBackedCollection wrapCollection(Object obj) {
        Collection collection = (Collection) this.map.get(obj);
        List list = (List) (collection == null ? new ArrayList<>(3) : collection);
        // RandomAccess lists get the RandomAccessSubList view and others the general
        // MapBackedCollection.
        return list instanceof RandomAccess ? new RandomAccessSubList(this, obj, list, null) : new MapBackedCollection(this, obj, list, null);
    }
}
