/*
 * Key pairing a base key with a wrapping function. Nesting is flattened, so baseKey always refers
 * to a key that is not itself a WrappedKey.
 */
package com.belretec.messenger.support;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class WrappedKey implements Marker27 {
    public final Marker27 baseKey;
    public final Lambda wrappingKey;

    public WrappedKey(Marker27 baseKey, UnaryFunction function1) {
        Intrinsics.checkNotNullParameter(baseKey, "baseKey");
        this.wrappingKey = (Lambda) function1;
        this.baseKey = baseKey instanceof WrappedKey ? ((WrappedKey) baseKey).baseKey : baseKey;
    }
}
