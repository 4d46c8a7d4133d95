package com.belretec.messenger.support;

import kotlin.jvm.internal.Intrinsics;

public abstract class ValueHolder {
    public final Object value;

    public ValueHolder(Object obj) {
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
        if (!(obj instanceof ValueHolder)) {
            return false;
        }
        return Intrinsics.a(getValue(), ((ValueHolder) obj).getValue());
    }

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
