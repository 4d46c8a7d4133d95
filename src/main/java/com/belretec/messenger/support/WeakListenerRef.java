/*
 * Holds a data-binding observer weakly, along with a slot number, a listener, and a strongly held
 * target that unbind detaches.
 */
package com.belretec.messenger.support;

import java.lang.ref.ReferenceQueue;
import java.lang.ref.WeakReference;

public final class WeakListenerRef extends WeakReference {
    public Object strongRef;
    public final int slot;
    public final ContentCallback listener;

    public WeakListenerRef(androidx.databinding.a observer, int localFieldId, ContentCallback contentCallback, ReferenceQueue referenceQueue) {
        super(observer, referenceQueue);
        this.slot = localFieldId;
        this.listener = contentCallback;
    }

    /**
     * Returns true only when a target was set; strongRef is cleared in both cases, so a second
     * call returns false.
     */
    public final boolean unbind() {
        Object object = this.strongRef;
        boolean obj = false;
        if (object != null) {
            this.listener.unregister(object);
            obj = true;
        }
        this.strongRef = null;
        return obj;
    }
}
