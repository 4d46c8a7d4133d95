/*
 * Value key pairing a type with a qualifying annotation class, where MarkerAnnotation stands for
 * no qualifier.
 */
package com.belretec.messenger.support;

public final class TypeKey {
    public final Class<?> annotationType;
    public final Class<?> type;

    public TypeKey(Class<?> annotationType, Class<?> type) {
        this.annotationType = annotationType;
        this.type = type;
    }

    public static TypeKey ofType(Class<?> type) {
        return new TypeKey(MarkerAnnotation.class, type);
    }

    @Override // java.lang.Object
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Only exact TypeKey instances compare equal, and both classes must match.
        if (obj != null && TypeKey.class == obj.getClass()) {
            TypeKey typeKey = (TypeKey) obj;
            return this.type.equals(typeKey.type) && this.annotationType.equals(typeKey.annotationType);
        }
        return false;
    }

    @Override // java.lang.Object
    public final int hashCode() {
        return this.annotationType.hashCode() + (this.type.hashCode() * 31);
    }

    @Override // java.lang.Object
    public final String toString() {
        Class<?> cls = this.type;
        Class<?> annotation = this.annotationType;
        // ofType(String.class) prints as java.lang.String; any other annotation is prefixed, as @
        // followed by its name, a space and then the type name.
        if (annotation == MarkerAnnotation.class) {
            return cls.getName();
        }
        return "@" + annotation.getName() + " " + cls.getName();
    }
}
