/*
 * Holds a non-null key and engine plus an extras list that the constructor always sets to the
 * immutable empty list; each value is checked for null before it is stored.
 */
package com.belretec.messenger.support;

import java.util.Collections;
import java.util.List;

public final class ResourceHolder2 {
    public final Zf0 key;
    public final XC engine;
    public final List extras;

    public ResourceHolder2(Zf0 key, XC engine) {
        List emptyList = Collections.emptyList();
        Preconditions.checkNotNull(key, "Argument must not be null");
        this.key = key;
        Preconditions.checkNotNull(emptyList, "Argument must not be null");
        this.extras = emptyList;
        Preconditions.checkNotNull(engine, "Argument must not be null");
        this.engine = engine;
    }
}
