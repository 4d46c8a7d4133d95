/*
 * Identifies a cache entry by name and value type; two keys are equal only when both fields match,
 * and the hash combines both.
 */
package com.belretec.messenger.support;

public final class CacheKey {
    public String name;
    public ValueType type;

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof CacheKey)) {
            return false;
        }
        CacheKey cacheKey = (CacheKey) obj;
        if (this.type != cacheKey.type) {
            return false;
        }
        // Both equals and hashCode dereference name and type, so both fields must be set before
        // the key is compared or hashed.
        return this.name.equals(cacheKey.name);
    }

    @Override
    public final int hashCode() {
        return this.type.hashCode() + (this.name.hashCode() * 31);
    }
}
