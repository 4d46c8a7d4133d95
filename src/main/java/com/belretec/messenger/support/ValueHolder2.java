/*
 * A base for holders of one value, where each subclass supplies the value's KotlinType for a given
 * module. Equality, hashing and text all come from getValue().
 */
package com.belretec.messenger.support;

import kotlin.jvm.internal.Intrinsics;

public abstract class ValueHolder2 {
    public final Object value;

    public ValueHolder2(Object obj) {
        this.value = obj;
    }

    public abstract KotlinType getType(ModuleDescriptor module);

    /**
     * Equality and hashCode depend only on getValue(), not on the concrete subclass. A null value
     * hashes as 0.
     */
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ValueHolder2)) {
            return false;
        }
        return Intrinsics.a(getValue(), ((ValueHolder2) obj).getValue());
    }

    /**
     * Subclasses may override this, and equals, hashCode and toString then follow the overridden
     * value.
     */
    public Object getValue() {
        return this.value;
    }

    public final int hashCode() {
        Object value = getValue();
        return value != null ? value.hashCode() : 0;
    }

    public String toString() {
        return String.valueOf(getValue());
    }
}
