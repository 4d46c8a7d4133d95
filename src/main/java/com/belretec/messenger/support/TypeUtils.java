package com.belretec.messenger.support;

import java.util.Collections;
import java.util.HashMap;

/**
 * Holds static helpers only.
 */
public abstract class TypeUtils {
    /**
     * Returns a new map holding the single entry from {@code type} to {@code option}.
     */
    public static HashMap makeTypeMap(Class type, ConfigOption option) {
        // A fresh mutable HashMap, so callers may add more entries. HashMap also accepts a null
        // type or option.
        HashMap instance = new HashMap();
        instance.put(type, option);
        return instance;
    }

    // Only null is accepted; any instance fails as a bad cast.
    public static void requireNull(ProtoList list) {
        if (list != null) {
            throw new ClassCastException();
        }
    }

    // Only null is accepted; any instance fails as a bad cast.
    public static void requireNullProtobufList(ProtobufList im) {
        if (im != null) {
            throw new ClassCastException();
        }
    }

    // Only null is accepted; any instance fails as a bad cast.
    public static void requireNullProtoInfo(ProtoInfo o) {
        if (o != null) {
            throw new ClassCastException();
        }
    }

    public static void checkUnmodifiable(HashMap m) {
        HashMap safeMap = new HashMap(m);
        Collections.unmodifiableMap(safeMap);
    }
}
