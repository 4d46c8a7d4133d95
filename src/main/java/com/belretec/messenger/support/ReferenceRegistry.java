/*
 * Pairs a ReferenceQueue with a synchronized set; iterating that set still requires locking on it
 * manually.
 */
package com.belretec.messenger.support;

import java.lang.ref.ReferenceQueue;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

public final class ReferenceRegistry {
    public final ReferenceQueue queue;
    public final Set references;

    public ReferenceRegistry() {
        this.queue = new ReferenceQueue();
        this.references = Collections.synchronizedSet(new HashSet());
    }
}
