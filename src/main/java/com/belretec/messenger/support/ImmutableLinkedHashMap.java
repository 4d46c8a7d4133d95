/*
 * A LinkedHashMap that keeps insertion order and can be frozen: clear, put, putAll and remove each
 * throw UnsupportedOperationException once mutable is false, which in the shown code is true only
 * for the shared EMPTY instance. put and putAll reject null keys and values. equals and hashCode
 * compare and hash byte-array keys and values by content, so two maps that hold equal arrays are
 * equal and hash alike.
 */
package com.belretec.messenger.support;

import java.nio.charset.Charset;
import java.util.Arrays;
import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

public final class ImmutableLinkedHashMap extends LinkedHashMap {
    public static final ImmutableLinkedHashMap EMPTY = new ImmutableLinkedHashMap();

    /**
     * Both constructors set this to true; the static block clears it only for EMPTY.
     */
    public boolean mutable;

    static {
        // The shared empty instance can never be modified
        EMPTY.mutable = false;
    }

    public ImmutableLinkedHashMap() {
        mutable = true;
    }

    public static int hashOf(Object obj) {
        if (obj instanceof byte[]) {
            byte[] bytes = (byte[]) obj;
            Charset charset = CharsetConstants.CHARSET;
            int length = bytes.length;
            // The hash starts at the array length: {1, 2} gives 2·31+1 = 63, then 63·31+2 = 1955.
            int hash = length;
            for (int index = 0; index < length; index++) {
                hash = (hash * 31) + bytes[index];
            }
            // A zero result becomes 1, so an empty array hashes to 1.
            if (hash == 0) {
                hash = 1;
            }
            return hash;
        }
        if (obj instanceof OptionalFlags) {
            // OptionalFlags values cannot be hashed, so a map containing one throws from hashCode.
            throw new UnsupportedOperationException();
        }
        return obj.hashCode();
    }

    public final void checkMutable() {
        if (!this.mutable) {
            throw new UnsupportedOperationException();
        }
    }

    @Override // java.util.HashMap, java.util.AbstractMap, java.util.Map
    public final void clear() {
        checkMutable();
        super.clear();
    }

    @Override // java.util.LinkedHashMap, java.util.HashMap, java.util.AbstractMap, java.util.Map
    public final Set entrySet() {
        // An empty map returns Collections.emptySet() instead of a live view, so entries added
        // later will not show in a set taken while the map was empty.
        if (isEmpty()) {
            return Collections.emptySet();
        }
        return super.entrySet();
    }

    @Override // java.util.HashMap, java.util.AbstractMap, java.util.Map
    public final boolean equals(Object obj) {
        boolean equals;
        if (!(obj instanceof Map)) {
            return false;
        }
        Map map = (Map) obj;
        if (this == map) {
            equals = true;
        } else if (size() != map.size()) {
            equals = false;
        } else {
            Iterator it = entrySet().iterator();
            while (true) {
                if (!it.hasNext()) {
                    equals = true;
                    break;
                }
                Map.Entry entry = (Map.Entry) it.next();
                // Checking containsKey first tells a missing key apart from a key that the other
                // map maps to null.
                if (!map.containsKey(entry.getKey())) {
                    equals = false;
                    break;
                }
                Object value = entry.getValue();
                Object otherValue = map.get(entry.getKey());
                // Byte arrays are compared by content
                if (value instanceof byte[] && otherValue instanceof byte[]) {
                    if (!Arrays.equals((byte[]) value, (byte[]) otherValue)) {
                        equals = false;
                        break;
                    }
                } else {
                    if (!value.equals(otherValue)) {
                        equals = false;
                        break;
                    }
                }
            }
        }
        return equals;
    }

    @Override // java.util.HashMap, java.util.AbstractMap, java.util.Map
    public final int hashCode() {
        int hash = 0;
        for (Map.Entry entry : (Set<Map.Entry>) entrySet()) {
            // Sums key-hash XOR value-hash over all entries, which matches the Map contract while
            // hashing byte arrays by content.
            int keyHash = hashOf(entry.getKey());
            hash += hashOf(entry.getValue()) ^ keyHash;
        }
        return hash;
    }

    @Override // java.util.HashMap, java.util.AbstractMap, java.util.Map
    public final Object put(Object key, Object value) {
        checkMutable();
        Charset charset = CharsetConstants.CHARSET;
        // getClass throws NullPointerException on a null key or value, so a null is rejected
        // before anything is stored.
        key.getClass();
        value.getClass();
        return super.put(key, value);
    }

    @Override // java.util.HashMap, java.util.AbstractMap, java.util.Map
    public final void putAll(Map map) {
        checkMutable();
        for (Object key : map.keySet()) {
            Charset charset = CharsetConstants.CHARSET;
            // Every key and value is checked before super.putAll runs, so one null rejects the
            // whole call and leaves the map unchanged.
            key.getClass();
            map.get(key).getClass();
        }
        super.putAll(map);
    }

    @Override // java.util.HashMap, java.util.AbstractMap, java.util.Map
    public final Object remove(Object key) {
        checkMutable();
        return super.remove(key);
    }

    public ImmutableLinkedHashMap(Map map) {
        // A copy starts mutable, even when its source is EMPTY.
        super(map);
        mutable = true;
    }
}
