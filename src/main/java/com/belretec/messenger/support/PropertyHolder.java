/*
 * Holds a one-element array describing a property, created once in the static initialiser from a
 * PropertyReference on PropertyHolder through Kotlin's reflection factory.
 */
package com.belretec.messenger.support;

import kotlin.jvm.internal.PropertyReference;
import kotlin.jvm.internal.Reflection;

public final class PropertyHolder {
    public static final PropertyDescriptor[] properties;

    static {
        PropertyReference reference = new PropertyReference(PropertyHolder.class);
        properties = new PropertyDescriptor[]{Reflection.factory.property(reference)};
    }
}
