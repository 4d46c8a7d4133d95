/*
 * Holds a single StateHandle as a BaseHandle and rejects a null handle at construction with a
 * Kotlin null check.
 */
package com.belretec.messenger.support;

import kotlin.jvm.internal.Intrinsics;

public final class HandleHolder extends BaseHandle {
    public final StateHandle handle;

    public HandleHolder(StateHandle handle) {
        Intrinsics.checkNotNullParameter(handle, "handle");
        this.handle = handle;
    }
}
