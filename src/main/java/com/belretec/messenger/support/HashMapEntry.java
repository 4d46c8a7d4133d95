/*
 * Live Map.Entry view of one slot in an ArrayMap, reading its key and value from the map's
 * parallel keys and values arrays at a fixed index. Reads and writes go straight to the map, so
 * the entry reflects later changes to that slot. Equality and hashing follow the Map.Entry
 * contract of comparing both key and value.
 */
package com.belretec.messenger.support;

import java.util.Map;
import kotlin.jvm.internal.Intrinsics;

public final class HashMapEntry implements Map.Entry, Iterator2 {
    public final int index;
    public final ArrayMap map;

    public HashMapEntry(ArrayMap map, int index) {
        Intrinsics.f(map, "map");
        this.map = map;
        this.index = index;
    }

    @Override
    public boolean equals(Object obj) {
        boolean isEntry = obj instanceof Map.Entry;
        return (isEntry && Intrinsics.a(((Map.Entry) obj).getKey(), getKey()) && Intrinsics.a(((Map.Entry) obj).getValue(), getValue())) ? true : false;
    }

    @Override // java.util.Map.Entry
    public Object getKey() {
        return this.map.keys[this.index];
    }

    @Override // java.util.Map.Entry
    public Object getValue() {
        Object[] objArr = this.map.values;
        Intrinsics.c(objArr);
        return objArr[this.index];
    }

    @Override
    public int hashCode() {
        Object key = getKey();
        int hashCode = key != null ? key.hashCode() : 0;
        Object value = getValue();
        // XOR of the key and value hashes, with null counting as 0. For example, hashes 5 and 3
        // give 6.
        return hashCode ^ (value != null ? value.hashCode() : 0);
    }

    @Override // java.util.Map.Entry
    public Object setValue(Object obj) {
        // checkMutable runs before the array is touched, so a failure there leaves the values
        // unchanged.
        this.map.checkMutable();
        Object[] values = this.map.values;
        // The values array is created only on the first write and is sized to the keys array, so
        // every valid index has a slot.
        if (values == null) {
            int length = this.map.keys.length;
            if (length < 0) {
                throw new IllegalArgumentException("capacity must be non-negative.");
            }
            values = new Object[length];
            this.map.values = values;
        }
        Object oldValue = values[this.index];
        values[this.index] = obj;
        return oldValue;
    }

    @Override
    public String toString() {
        return getKey() + "=" + getValue();
    }
}
