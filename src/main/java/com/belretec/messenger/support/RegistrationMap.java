/*
 * Stores registered extensions keyed by field number and containing type; registering the same
 * pair again replaces the earlier entry.
 */
package com.belretec.messenger.support;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public final class RegistrationMap {
    public static final int EMPTY_SIZE;
    public final Map entries;

    static {
        EMPTY_SIZE = 0;
        new RegistrationMap(0);
    }

    public RegistrationMap() {
        this.entries = new HashMap();
    }

    public final void register(RegisteredExtension y) {
        ExtendableMessage containingType = y.containingType;
        int i = y.descriptor.number;
        CacheKey2 key = new CacheKey2(i, containingType);
        this.entries.put(key, y);
    }

    /**
     * Backed by Collections.emptyMap(), so register on this instance throws
     * UnsupportedOperationException.
     */
    public RegistrationMap(int i) {
        this.entries = Collections.emptyMap();
    }
}
