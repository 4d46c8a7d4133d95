/*
 * Builds a DelegateLastClassLoader over the given dex path, with the supplied loader as its
 * parent.
 */
package com.belretec.messenger.support;

import dalvik.system.DelegateLastClassLoader;

public abstract class ClassLoaderUtils {
    public static DelegateLastClassLoader createDelegateClassLoader(ClassLoader classLoader, String dexPath) {
        return new DelegateLastClassLoader(dexPath, classLoader);
    }

    public static void doNothing() {
    }
}
