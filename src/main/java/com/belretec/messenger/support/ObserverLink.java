/*
 * Links a weakly held data-binding observer to observables by adding itself to their callback
 * lists or removing itself. register creates an observable's list when it is missing and appends
 * this link unless a live entry already exists. unregister removes the link at once, or only marks
 * it while the list is being notified.
 */
package com.belretec.messenger.support;

import java.lang.ref.ReferenceQueue;

public final class ObserverLink implements ContentCallback {
    public final WeakListenerRef reference;

    @Override // com.belretec.messenger.support.ContentCallback
    public final void onRefChanged(InjectedBaseFragment baseFragment3) {
    }

    @Override // com.belretec.messenger.support.ContentCallback
    public final void register(Object target) {
        ObservableBase observable = (ObservableBase) target;
        synchronized (observable) {
            // Creating the list under the observable's lock stops two registering threads from
            // each installing their own list.
            if (observable.callbacks == null) {
                observable.callbacks = new CallbackList();
            }
        }
        CallbackList registry = observable.callbacks;
        synchronized (registry) {
            int i = registry.entries.lastIndexOf(this);
            // A link found only in a slot marked removed is appended again, so re-registering
            // during a notification still takes effect.
            if (i < 0 || registry.isRemoved(i)) {
                registry.entries.add(this);
            }
        }
    }

    @Override // com.belretec.messenger.support.ContentCallback
    public final void unregister(Object target) {
        ObservableBase observable = (ObservableBase) target;
        CallbackList registry;
        synchronized (observable) {
            registry = observable.callbacks;
            if (registry == null) {
                return;
            }
        }
        synchronized (registry) {
            // A notificationLevel above zero means the list is being walked, so the entry is only
            // marked there rather than shifting the indexes under the walk.
            if (registry.notificationLevel == 0) {
                registry.entries.remove(this);
            } else {
                int i = registry.entries.lastIndexOf(this);
                if (i >= 0) {
                    registry.markRemoved(i);
                }
            }
        }
    }

    public ObserverLink(androidx.databinding.a observer, int localFieldId, ReferenceQueue referenceQueue) {
        this.reference = new WeakListenerRef(observer, localFieldId, this, referenceQueue);
    }
}
