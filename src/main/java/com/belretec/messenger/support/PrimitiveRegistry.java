/*
 * Registers key managers and a primitive wrapper with KeyRegistry once, when the class is
 * initialised. The static block first maps primitive classes to their factory configs, rejecting
 * duplicates, then calls registerKeyTypes. Any GeneralSecurityException is rethrown as
 * ExceptionInInitializerError, so the class fails to load.
 */
package com.belretec.messenger.support;

import java.security.GeneralSecurityException;
import java.util.Collections;
import java.util.HashMap;

public abstract class PrimitiveRegistry {
    static {
        RegistryConfigJava[] registryArr = new RegistryConfigJava[]{ new RegistryConfigJava(8, PrimitiveKeyFactory.class) };

        HashMap hashMap = new HashMap();
        if (hashMap.containsKey(registryArr[0].primitiveClass)) {
            StringBuilder sb = new StringBuilder(
                    "KeyTypeManager constructed "
                            + "with duplicate factories for primitive ");
            Class cls = registryArr[0].primitiveClass;
            throw new IllegalArgumentException(Strings.withClassName(cls, sb));
        } else {
            hashMap.put(registryArr[0].primitiveClass, registryArr[0]);
            Class primitiveClass = registryArr[0].primitiveClass;
            Collections.unmodifiableMap(hashMap);
            int configNameField = ConfigProto.CONFIG_NAME_FIELD_NUMBER;
            try {
                registerKeyTypes();
            } catch (GeneralSecurityException ex2) {
                throw new ExceptionInInitializerError(ex2);
            }
        }
    }

    /**
     * Registers a default KeyManagerRegistration, then one built for KeyTypeInfo with a single
     * PrimitiveKeyFactory config, both with true, and finally the ConfigWrapper primitive. A
     * failure at any step propagates as GeneralSecurityException.
     */
    public static void registerKeyTypes() throws GeneralSecurityException {
        KeyRegistry.register(new KeyManagerRegistration(), true);

        RegistryConfigJava[] registryArr = new RegistryConfigJava[]{new RegistryConfigJava(0,
                PrimitiveKeyFactory.class)};

        KeyManagerRegistration keyManagerRegistration = new KeyManagerRegistration(KeyTypeInfo.class, registryArr, 0);
        KeyRegistry.register(keyManagerRegistration, true);
        KeyRegistry.registerPrimitive(new ConfigWrapper());
    }
}
