/*
 * Serializable GenericArrayType built from a component type that the constructor passes through
 * nt.b before storing it. Equality accepts any GenericArrayType implementation and leaves the
 * comparison to nt.f, the hash is the component's own hash, and toString appends [] to nt.v's text
 * for the component.
 */
package com.belretec.messenger.support;

import java.io.Serializable;
import java.lang.reflect.GenericArrayType;
import java.lang.reflect.Type;

public final class GenericArrayTypeImpl implements GenericArrayType, Serializable {
    public final Type componentType;

    public GenericArrayTypeImpl(Type type) {
        this.componentType = nt.b(type);
    }

    @Override
    public final boolean equals(Object obj) {
        return (obj instanceof GenericArrayType) && nt.f(this, (GenericArrayType) obj);
    }

    @Override
    public final Type getGenericComponentType() {
        return this.componentType;
    }

    @Override
    public final int hashCode() {
        return this.componentType.hashCode();
    }

    @Override
    public final String toString() {
        return nt.v(this.componentType) + "[]";
    }
}
