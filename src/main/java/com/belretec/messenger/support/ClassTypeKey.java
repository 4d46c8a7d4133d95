/*
 * Wraps a ClassDescriptor as a key whose equality, hash and type all come from that descriptor, so
 * two keys holding equal descriptors are interchangeable in maps and sets.
 */
package com.belretec.messenger.support;

import kotlin.jvm.internal.Intrinsics;

public final class ClassTypeKey implements Typed {
    public final ClassDescriptor classDescriptor;

    public ClassTypeKey(ClassDescriptor classDescriptor) {
        Intrinsics.checkNotNullParameter(classDescriptor, "classDescriptor");
        this.classDescriptor = classDescriptor;
    }

    @Override
    public final boolean equals(Object obj) {
        ClassDescriptor classDescriptor;
        // Null or any other type yields a null descriptor here, and since the constructor rejects
        // a null descriptor, that comparison is always false.
        ClassTypeKey classTypeKey = obj instanceof ClassTypeKey ? (ClassTypeKey) obj : null;
        if (classTypeKey != null) {
            classDescriptor = classTypeKey.classDescriptor;
        } else {
            classDescriptor = null;
        }
        return Intrinsics.areEqual(this.classDescriptor, classDescriptor);
    }

    @Override
    public final KotlinType2 getType() {
        // The default type of the descriptor is the key's type; the check below throws if the
        // descriptor returns null.
        TypeWithArguments defaultType = this.classDescriptor.getDefaultType();
        Intrinsics.checkNotNullExpressionValue(defaultType, "getDefaultType(...)");
        return defaultType;
    }

    @Override
    public final int hashCode() {
        return this.classDescriptor.hashCode();
    }

    @Override
    public final String toString() {
        TypeWithArguments defaultType = this.classDescriptor.getDefaultType();
        Intrinsics.checkNotNullExpressionValue(defaultType, "getDefaultType(...)");
        // Formats as Class{...} around that default type.
        return "Class{" + defaultType + "}";
    }
}
