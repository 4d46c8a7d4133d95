/*
 * Pairs an index with a reflective Method, which is made accessible as soon as the key is built.
 * Equality and hashing use only the index and the method name, so overloads sharing both compare
 * equal.
 */
package com.belretec.messenger.support;

import java.lang.reflect.Method;

public final class MethodKey {

    public final int index;
    public final Method method;

    public MethodKey(int i, Method method) {
        this.index = i;
        this.method = method;
        method.setAccessible(true);
    }

    @Override
    public final boolean equals(Object obj) {
        boolean z;
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof MethodKey)) {
            return false;
        }
        MethodKey methodKey = (MethodKey) obj;
        if (this.index != methodKey.index || !this.method.getName().equals(methodKey.method.getName())) {
            z = false;
        } else {
            z = true;
        }
        return z;
    }

    @Override
    public final int hashCode() {
        // Example: index 2 with name "run" hashes to "run".hashCode() + 62.
        return this.method.getName().hashCode() + (this.index * 31);
    }
}
