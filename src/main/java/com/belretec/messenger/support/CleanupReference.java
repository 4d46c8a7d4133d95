/*
 * Weak reference to an object that also carries a cleanup owner, so code polling the reference
 * queue can reach that owner after the referent is collected.
 */
package com.belretec.messenger.support;

import java.lang.ref.ReferenceQueue;
import java.lang.ref.WeakReference;

public final class CleanupReference extends WeakReference {
    public final CleanupOwner owner;

    public CleanupReference(CleanupOwner cleanupOwner, Object obj, ReferenceQueue referenceQueue) {
        super(obj, referenceQueue);
        this.owner = cleanupOwner;
    }
}
