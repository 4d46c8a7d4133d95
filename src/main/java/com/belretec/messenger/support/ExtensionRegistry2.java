/*
 * Provides a shared ExtensionRegistry2 that is created lazily, using double-checked locking on the
 * volatile defaultInstance. The first call looks up a static getEmptyRegistry method on
 * ExtensionRegistryLoader.emptyRegistryClass by reflection. If the class is absent, the call fails
 * or it returns null, EMPTY is published instead, and every later call returns that same instance.
 */
package com.belretec.messenger.support;

import java.util.Collections;
import java.util.Map;

public final class ExtensionRegistry2 {
    public static volatile ExtensionRegistry2 defaultInstance;
    public static final ExtensionRegistry2 EMPTY = new ExtensionRegistry2();
    public final Map entries = Collections.emptyMap();

    public static ExtensionRegistry2 getInstance() {
        ExtensionRegistry2 extensionRegistry2 = defaultInstance;
        if (extensionRegistry2 == null) {
            synchronized (ExtensionRegistry2.class) {
                // Reading the field again inside the lock stops two threads that both saw null
                // from each building and publishing an instance.
                extensionRegistry2 = defaultInstance;
                if (extensionRegistry2 == null) {
                    Class cls = ExtensionRegistryLoader.emptyRegistryClass;
                    extensionRegistry2 = null;
                    if (cls != null) {
                        try {
                            // Any exception from the reflective lookup or call is ignored and
                            // leads to the EMPTY fallback below.
                            extensionRegistry2 = (ExtensionRegistry2) cls.getDeclaredMethod("getEmptyRegistry", new Class[0]).invoke(null, new Object[0]);
                        } catch (Exception unused) {
                        }
                    }
                    if (extensionRegistry2 == null) {
                        extensionRegistry2 = EMPTY;
                    }
                    defaultInstance = extensionRegistry2;
                }
            }
        }
        return extensionRegistry2;
    }
}
