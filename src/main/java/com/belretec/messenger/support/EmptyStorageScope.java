/*
 * StorageScope subclass that null-checks its marker only after passing it to the parent
 * constructor, and whose isEmpty always returns false.
 */
package com.belretec.messenger.support;

import kotlin.jvm.internal.Intrinsics;

public final class EmptyStorageScope extends StorageScope {
    public EmptyStorageScope(MarkerInterface2 marker, ScopeFactory parent) {
        super(marker, parent);
        Intrinsics.checkNotNullParameter(marker, "storageManager");
    }

    @Override
    public final boolean isEmpty() {
        return false;
    }
}
