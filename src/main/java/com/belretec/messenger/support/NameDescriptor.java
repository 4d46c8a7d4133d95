/*
 * Value type pairing a name with a descriptor. Equality and hashing use both fields, and describe
 * joins them with a colon.
 */
package com.belretec.messenger.support;

import kotlin.jvm.internal.Intrinsics;

public final class NameDescriptor extends FileUriBase {
    public final String name;
    public final String descriptor;

    public NameDescriptor(String name, String desc) {
        super();
        Intrinsics.checkNotNullParameter(name, "name");
        // Both fields are checked non-null here, so describe and hashCode can use them without
        // null checks.
        Intrinsics.checkNotNullParameter(desc, "desc");
        this.name = name;
        this.descriptor = desc;
    }

    @Override
    public final String describe() {
        // For example, name "get" and descriptor "I" give "get:I".
        return name + ":" + descriptor;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof NameDescriptor)) {
            return false;
        } else {
            NameDescriptor nameDescriptor = (NameDescriptor) other;
            if (!Intrinsics.areEqual(this.name, nameDescriptor.name)) {
                return false;
            } else {
                return Intrinsics.areEqual(this.descriptor, nameDescriptor.descriptor);
            }
        }
    }

    @Override
    public final int hashCode() {
        // Computed as 31 × name hash + descriptor hash, so any two objects that are equal under
        // equals share a hash.
        return this.descriptor.hashCode() + (this.name.hashCode() * 31);
    }
}
