/*
 * WildcardType with at most one upper bound and one lower bound, where null means the bound is
 * absent. A null upper bound is reported as Object, so STAR, with both bounds null, acts as the
 * plain "?" wildcard. equals and hashCode work on the bound arrays, so an instance equals any
 * WildcardType with the same bounds.
 */
package com.belretec.messenger.support;

import java.lang.reflect.Type;
import java.lang.reflect.WildcardType;
import java.util.Arrays;
import kotlin.jvm.internal.Intrinsics;

public final class WildcardTypeImpl2 implements WildcardType, Type {

    public static final WildcardTypeImpl2 STAR = new WildcardTypeImpl2(null, null);
    public final Type upperBound;
    public final Type lowerBound;

    public WildcardTypeImpl2(Type type, Type type2) {
        this.upperBound = type;
        this.lowerBound = type2;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj instanceof WildcardType) {
            return Arrays.equals(getUpperBounds(), ((WildcardType) obj).getUpperBounds()) && Arrays.equals(getLowerBounds(), ((WildcardType) obj).getLowerBounds());
        }
        return false;
    }

    @Override
    public final Type[] getLowerBounds() {
        Type type = this.lowerBound;
        // An absent lower bound gives an empty array rather than null.
        return type == null ? new Type[0] : new Type[]{type};
    }

    @Override
    public final String getTypeName() {
        String str;
        Type type = this.lowerBound;
        if (type != null) {
            // A lower bound takes precedence, giving "? super " followed by jh1.a's rendering of
            // it.
            return "? super " + jh1.a(type);
        }
        Type type2 = this.upperBound;
        // An explicit Object upper bound prints as "?", the same as having no bound.
        if (type2 != null && !Intrinsics.a(type2, Object.class)) {
            str = "? extends " + jh1.a(type2);
        } else {
            str = "?";
        }
        return str;
    }

    @Override
    public final Type[] getUpperBounds() {
        Type type = this.upperBound;
        return new Type[]{type == null ? Object.class : type};
    }

    @Override
    public final int hashCode() {
        // Both hashes come from the same arrays that equals compares, so equal wildcards always
        // hash alike.
        return Arrays.hashCode(getUpperBounds()) ^ Arrays.hashCode(getLowerBounds());
    }

    @Override
    public final String toString() {
        return getTypeName();
    }
}
