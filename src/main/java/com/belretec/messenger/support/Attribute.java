/*
 * Holds an immutable pair of strings, key and value, with equality, hashing and toString all built
 * from the two values.
 */
package com.belretec.messenger.support;

public final class Attribute {
    public static final AttributeCompanion Companion = new AttributeCompanion();
    public final String key;
    public final String value;

    /**
     * Bit 1 of mask keeps key and bit 2 keeps value, and a clear bit stores null instead. So mask
     * 3 keeps both, while mask 2 gives a null key and keeps the value.
     */
    public Attribute(String key, int mask, String value) {
        if ((mask & 1) == 0) {
            this.key = null;
        } else {
            this.key = key;
        }
        if ((mask & 2) == 0) {
            this.value = null;
        } else {
            this.value = value;
        }
    }

    @Override
    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (!(object instanceof Attribute)) {
            return false;
        }
        Attribute other = (Attribute) object;
        String otherKey = other.key;
        if (!Checks.areEqual(this.key, otherKey)) {
            return false;
        }
        if (!Checks.areEqual(this.value, other.value)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        String key = this.key;
        // Combines as 31 * hash(key) + hash(value), with a null part counting as 0.
        int n = (key == null ? 0 : key.hashCode()) * 31;
        String value = this.value;
        return n + (value != null ? value.hashCode() : 0);
    }

    @Override
    public final String toString() {
        return CodeHelpers.appendStringChar(new StringBuilder("Attribute(key=").append(this.key).append(", value="), this.value, ')');
    }
}
