/*
 * Locates the Unsafe instance by scanning Unsafe's declared fields, making each one accessible and
 * reading it statically until one holds an Unsafe; run exposes the same lookup as a privileged
 * action.
 */
package com.belretec.messenger.support;

import java.lang.reflect.Field;
import java.security.PrivilegedExceptionAction;

import sun.misc.Unsafe;

public final class UnsafeLocator implements PrivilegedExceptionAction {
    public static final Unsafe getUnsafe() throws IllegalAccessException {
        for (Field field : Unsafe.class.getDeclaredFields()) {
            field.setAccessible(true);
            Class<Unsafe> cls = Unsafe.class;
            Object obj = field.get(null);
            if (cls.isInstance(obj)) {
                return Unsafe.class.cast(obj);
            }
        }
        // Returns null when no field holds an instance.
        return null;
    }

    @Override // java.security.PrivilegedExceptionAction
    public final Object run() throws IllegalAccessException {
        return getUnsafe();
    }
}
