/*
 * Lazily computes a value with initializer and holds it only through a SoftReference, so once the
 * garbage collector clears it, the next invoke runs the initializer again. A null result is stored
 * as SENTINEL, which invoke turns back into null. A non-null value given to the constructor seeds
 * the cache so the first call can skip the initializer.
 */
package com.belretec.messenger.support;

import java.lang.ref.SoftReference;
import kotlin.jvm.functions.Function0;

public final class SoftLazyValue implements Function0 {
    public static final SentinelValue SENTINEL = new SentinelValue(29);

    public volatile SoftReference cache;
    public final Function0 initializer;

    public SoftLazyValue(ListHolder obj, Function0 function0) {
        this.cache = null;
        if (function0 == null) {
            throw new IllegalArgumentException(
                    "Argument for @NotNull parameter 'initializer' of kotlin/reflect/jvm/internal/ReflectProperties$LazySoftVal.<init> must not be null");
        }
        this.initializer = function0;
        if (obj != null) {
            this.cache = new SoftReference(obj);
        }
    }

    @Override
    public final Object invoke() {
        SoftReference softReference = this.cache;
        Object sentinelValue = SENTINEL;
        Object obj = softReference != null ? softReference.get() : null;
        if (obj != null) {
            // Finding the sentinel means the initializer already returned null, so null is
            // returned without running it again.
            if (obj == sentinelValue) {
                return null;
            }
            return obj;
        }
        Object invoke = this.initializer.invoke();
        // A null result is cached as the sentinel so the initializer is not run again
        if (invoke != null) {
            sentinelValue = invoke;
        }
        this.cache = new SoftReference(sentinelValue);
        return invoke;
    }
}
