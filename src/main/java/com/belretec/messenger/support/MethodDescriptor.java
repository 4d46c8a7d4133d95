/*
 * Pairs a reflected Method with a read-only view of its parameter list and prints both.
 */
package com.belretec.messenger.support;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class MethodDescriptor {

    public final Method method;
    public final List parameters;

    public MethodDescriptor(Method method, ArrayList arrayList) {
        this.method = method;
        // An unmodifiable view, not a copy: later changes to the passed list still show through.
        this.parameters = Collections.unmodifiableList(arrayList);
    }

    public final String toString() {
        Method method = this.method;
        return String.format("%s.%s() %s", method.getDeclaringClass().getName(), method.getName(), this.parameters);
    }
}
