/*
 * Holds a Java Class and stands in for it: equality and hash depend only on the wrapped class, and
 * toString adds a note that Kotlin reflection is unavailable.
 */
package com.belretec.messenger.support;

import com.belretec.messenger.support.Uq;
import com.belretec.messenger.support.b90;

public final class ClassReference implements Uq {
    public final Class type;

    @Override
    public final Class i() {
        return this.type;
    }

    @Override
    public final String toString() {
        return this.type.toString() + " (Kotlin reflection is not available)";
    }

    @Override
    public final boolean equals(Object obj) {
        // Null or any non-ClassReference is unequal; otherwise b90.a decides on the two wrapped
        // classes.
        return (obj instanceof ClassReference) && b90.a(this.type, ((ClassReference) obj).type);
    }

    @Override
    public final int hashCode() {
        return this.type.hashCode();
    }

    public ClassReference(String name, Class jClass) {
        b90.f(jClass, "jClass");
        this.type = jClass;
    }
}
