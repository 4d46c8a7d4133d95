/*
 * Two ProtoMapField helpers: an emptiness check, and a merge that copies the target first when it
 * is read-only.
 */
package com.belretec.messenger.support;

import java.util.AbstractMap;
import java.util.Iterator;
import java.util.Map;

public final class ImmutableMapKt {
    /**
     * A non-null second argument throws ClassCastException, and a non-empty map reaches throw
     * null, which raises a NullPointerException.
     */
    public static final void assertEmpty(Object obj, Object obj2) {
        ProtoMapField map = (ProtoMapField) obj;
        if (obj2 != null) {
            throw new ClassCastException();
        }
        if (!map.isEmpty()) {
            Iterator iterator = map.entrySet().iterator();
            if (iterator.hasNext()) {
                Map.Entry entry = (Map.Entry) iterator.next();
                entry.getKey();
                entry.getValue();
                throw null;
            }
        }
    }

    /**
     * Returns the target unchanged when other is empty. Otherwise a read-only target is replaced
     * by its mutable copy before putAll, so callers must use the returned map.
     */
    public static final ProtoMapField putAllCopy(Object obj, Object obj2) {
        ProtoMapField target = (ProtoMapField) obj;
        AbstractMap other = (ProtoMapField) obj2;
        if (!other.isEmpty()) {
            if (!target.isMutable) {
                target = target.mutableCopy();
            }
            target.ensureMutable();
            if (!other.isEmpty()) {
                target.putAll(other);
            }
        }
        return target;
    }
}
