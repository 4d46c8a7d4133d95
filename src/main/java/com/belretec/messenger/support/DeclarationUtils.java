/*
 * Static helpers: a bound check for an exclusive end index, a type test on a resolved value, and
 * two lookup-recording hooks that return early for TypeConverters.d.
 */
package com.belretec.messenger.support;

import kotlin.jvm.internal.Intrinsics;

public abstract class DeclarationUtils {
    /**
     * The end index is exclusive, so toIndex equal to size passes; only a value above size throws,
     * e.g. toIndex 5 with size 4.
     */
    public static final void checkToIndex(int toIndex, int size) {
        if (toIndex > size) {
            throw new IndexOutOfBoundsException("toIndex (" + toIndex + ") is greater than size (" + size + ").");
        }
    }

    /**
     * True when k0() yields a DM directly, or yields a cS whose O0() is a DM; anything else gives
     * false.
     */
    public static final boolean isTopLevelScope(vh0 type) {
        Intrinsics.f(type, "<this>");
        Gi1 resolved = type.k0();
        return (resolved instanceof DM) || ((resolved instanceof cS) && (((cS) resolved).O0() instanceof DM));
    }

    public static final void recordLookupFromScope(TypeConverters converters, Nm0 from, Zq scopeOwner, Ku0 name) {
        Intrinsics.f(converters, "<this>");
        Intrinsics.f(from, "from");
        Intrinsics.f(scopeOwner, "scopeOwner");
        Intrinsics.f(name, "name");
        // The TypeConverters.d instance short-circuits, so nothing past the argument checks runs
        // for it.
        if (converters == TypeConverters.d) {
            return;
        }
        from.getLocation();
    }

    public static final void recordLookupFromClass(TypeConverters converters, Nm0 from, Holder scopeOwner, Ku0 name) {
        Intrinsics.f(converters, "<this>");
        Intrinsics.f(from, "from");
        Intrinsics.f(scopeOwner, "scopeOwner");
        Intrinsics.f(name, "name");
        ((HC0) scopeOwner).e.b();
        Intrinsics.e(name.b(), "asString(...)");
        // Same early exit as the scope variant, but only after the owner cast and the name check
        // above have run.
        if (converters == TypeConverters.d) {
            return;
        }
        from.getLocation();
    }
}
