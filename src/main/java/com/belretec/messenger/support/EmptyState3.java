/*
 * Singleton JSON value with no content: deepCopy hands back the shared instance, and any two
 * EmptyState3 objects are equal.
 */
package com.belretec.messenger.support;

public final class EmptyState3 extends JsonValue {

    public static final EmptyState3 INSTANCE = new EmptyState3();

    @Override
    public final JsonValue deepCopy() {
        return INSTANCE;
    }

    @Override
    public final boolean equals(Object obj) {

        if (this != obj && !(obj instanceof EmptyState3)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Hashing the class keeps hashCode consistent with the type-based equals.
        return EmptyState3.class.hashCode();
    }

}
