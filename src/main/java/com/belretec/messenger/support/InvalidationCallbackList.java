/*
 * Room's multi-instance invalidation service keeps its callbacks in this RemoteCallbackList. When
 * a registered callback's process dies, the Integer cookie it was registered with is passed to the
 * service's b.remove.
 */
package com.belretec.messenger.support;

import android.os.IInterface;
import android.os.RemoteCallbackList;

import androidx.room.MultiInstanceInvalidationService;
import kotlin.jvm.internal.Intrinsics;

public final class InvalidationCallbackList extends RemoteCallbackList {

    public final MultiInstanceInvalidationService service;

    public InvalidationCallbackList(MultiInstanceInvalidationService service) {
        super();
        this.service = service;
    }

    @Override
    public final void onCallbackDied(IInterface callback, Object cookie) {
        Intrinsics.checkNotNullParameter((MultiInstanceInvalidationCallback) callback, "callback");
        Intrinsics.checkNotNullParameter(cookie, "cookie");
        this.service.b.remove((Integer) cookie);
    }
}
