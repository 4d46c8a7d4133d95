/*
 * Value key pairing a TypeKey with a boolean; equals and hashCode both use both fields, so two
 * keys match only when the typeKey values are equal and the flags are the same.
 */
package com.belretec.messenger.support;

public final class CacheKey3 {
    public final TypeKey typeKey;
    public final boolean flag;

    public CacheKey3(TypeKey typeKey, boolean z) {
        this.typeKey = typeKey;
        this.flag = z;
    }

    public final boolean equals(Object obj) {
        return (obj instanceof CacheKey3) && ((CacheKey3) obj).typeKey.equals(this.typeKey) && ((CacheKey3) obj).flag == this.flag;
    }

    public final int hashCode() {
        return ((this.typeKey.hashCode() ^ 1000003) * 1000003) ^ Boolean.valueOf(this.flag).hashCode();
    }
}
