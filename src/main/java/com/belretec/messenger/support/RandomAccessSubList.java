/*
 * MapBackedCollection variant tagged RandomAccess; it only forwards the multimap, key, list and
 * enclosing collection to the superclass constructor.
 */
package com.belretec.messenger.support;

import java.util.List;
import java.util.RandomAccess;

public final class RandomAccessSubList extends MapBackedCollection implements RandomAccess {
    public RandomAccessSubList(SerializableGroupedMultimap serializableGroupedMultimap, Object key, List list, MapBackedCollection mapBackedCollection) {
        super(serializableGroupedMultimap, key, list, mapBackedCollection);
    }
}
