/*
 * Static helpers that treat an Object as an ImmutableLinkedHashMap and work around its mutable
 * flag. mergeFrom and newMap hand back a fresh or copied map rather than writing into one whose
 * flag is off. makeImmutable clears the flag and isImmutable reads it. failUnsupported and
 * visitEntries only return for the inputs that need no work and throw otherwise.
 */
package com.belretec.messenger.support;

import java.util.Iterator;
import java.util.Map;

public final class SharedMapHelper {
    /**
     * If other is empty, obj is returned as it is, even when immutable. A mutable target is
     * changed in place, while an immutable one is replaced, so callers must keep the returned map.
     * With putAll, a key present in both maps takes the value from other.
     */
    public static final ImmutableLinkedHashMap mergeFrom(Object obj, Object other) {
        ImmutableLinkedHashMap immutableLinkedHashMap = (ImmutableLinkedHashMap) obj;
        ImmutableLinkedHashMap immutableLinkedHashMap2 = (ImmutableLinkedHashMap) other;
        if (!immutableLinkedHashMap2.isEmpty()) {
            // An immutable target is replaced by a fresh map or a mutable copy before merging.
            if (!immutableLinkedHashMap.mutable) {
                if (immutableLinkedHashMap.isEmpty()) {
                    immutableLinkedHashMap = new ImmutableLinkedHashMap();
                } else {
                    immutableLinkedHashMap = new ImmutableLinkedHashMap(immutableLinkedHashMap);
                    immutableLinkedHashMap.mutable = true;
                }
            }
            immutableLinkedHashMap.checkMutable();
            if (!immutableLinkedHashMap2.isEmpty()) {
                immutableLinkedHashMap.putAll(immutableLinkedHashMap2);
            }
        }
        return immutableLinkedHashMap;
    }

    /**
     * Never returns: it throws NoSuchMethodError for null and ClassCastException for any other
     * value.
     */
    public static final void failUnsupported(Object obj) {
        if (obj == null) {
            throw new NoSuchMethodError();
        }
        throw new ClassCastException();
    }

    /**
     * A non-null second argument throws ClassCastException, while an empty map returns normally.
     */
    public static final void visitEntries(Object obj, Object other) {
        ImmutableLinkedHashMap immutableLinkedHashMap = (ImmutableLinkedHashMap) obj;
        if (other != null) {
            throw new ClassCastException();
        }
        if (immutableLinkedHashMap.isEmpty()) {
            return;
        }
        // Entries cannot be handled here; the first one ends in an error.
        Iterator it = immutableLinkedHashMap.entrySet().iterator();
        if (it.hasNext()) {
            Map.Entry entry = (Map.Entry) it.next();
            entry.getKey();
            entry.getValue();
            throw new NoSuchMethodError();
        }
    }

    public static final boolean isImmutable(Object obj) {
        return !((ImmutableLinkedHashMap) obj).mutable;
    }

    /**
     * EMPTY is only copied when it has entries, so the shared EMPTY instance itself is never
     * returned.
     */
    public static final ImmutableLinkedHashMap newMap() {
        ImmutableLinkedHashMap empty = ImmutableLinkedHashMap.EMPTY;
        if (empty.isEmpty()) {
            return new ImmutableLinkedHashMap();
        }
        ImmutableLinkedHashMap immutableLinkedHashMap = new ImmutableLinkedHashMap(empty);
        immutableLinkedHashMap.mutable = true;
        return immutableLinkedHashMap;
    }

    public static final void makeImmutable(Object obj) {
        ((ImmutableLinkedHashMap) obj).mutable = false;
    }

    public static final ImmutableLinkedHashMap asMap(Object obj) {
        return (ImmutableLinkedHashMap) obj;
    }
}
