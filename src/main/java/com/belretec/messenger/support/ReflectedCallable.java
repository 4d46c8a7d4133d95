/*
 * Reflective callable, invoked positionally or through an argument map, and described by its
 * parameters, return type, name and visibility.
 */
package com.belretec.messenger.support;

import java.util.List;

public interface ReflectedCallable extends CallableBase2 {
    Object call(final Object... objArr);

    Object callBy(final ArgumentMap arguments);

    List getParameters();

    TypeInfo getReturnType();

    String getName();

    VisibilityKind getVisibility();

    boolean isAbstract();
}
