/*
 * Immutable holder that pairs two reflected Method objects, first and second, with no further
 * behavior.
 */
package com.belretec.messenger.support;

import java.lang.reflect.Method;

public final class MethodPair {
    public final Method first;
    public final Method second;

    public MethodPair(Method method, Method method2) {
        this.first = method;
        this.second = method2;
    }
}
