/*
 * Does all its work once, when the class loads. It first checks a one-entry factory table for
 * duplicate primitives. It then registers a key manager for PrimitiveType and a callback with
 * KeyManagerRegistry. Any GeneralSecurityException from registration is rethrown as
 * ExceptionInInitializerError.
 */
package com.belretec.messenger.support;

import java.security.GeneralSecurityException;
import java.util.Collections;
import java.util.HashMap;

public abstract class KeyRegistrar {

    public static final int NO_FLAGS;

    static {
        NO_FLAGS = 0;
        KeyFactoryEntry[] factories = {new KeyFactoryEntry(6, KeyPrimitive.class)};
        HashMap map = new HashMap<>();
        KeyFactoryEntry factory = factories[0];
        boolean containsKey = map.containsKey(factory.keyClass);
        Class keyClass = factory.keyClass;
        // Each primitive may be registered by only one factory
        if (containsKey) {
            String message = Strings.appendClassName(keyClass,
                new StringBuilder("KeyTypeManager constructed with duplicate factories for primitive "));
            throw new IllegalArgumentException(message);
        }
        map.put(keyClass, factory);
        Class firstKeyClass = factories[0].keyClass;
        Collections.unmodifiableMap(map);
        int configNameField = FieldNumbers.CONFIG_NAME_FIELD_NUMBER;
        try {
            if (false) {
                throw (GeneralSecurityException) null;
            }
            KeyFactoryEntry[] keyFactoryEntries = {new KeyFactoryEntry(6, KeyPrimitive.class)};
            KeyManagerRegistry.registerKeyManager(
                new KeyManagerRegistration(PrimitiveType.class,
                    keyFactoryEntries,
                    5),
                true
            );
            KeyManagerRegistry.registerCallback(new CallbackImpl());
        } catch (GeneralSecurityException e) {
            // A static initializer cannot throw checked exceptions, so the error is wrapped. The
            // class then fails to load, and any later use of it gets NoClassDefFoundError.
            throw new ExceptionInInitializerError(e);
        }
    }
}
