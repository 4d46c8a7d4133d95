/*
 * Registers the AEAD key managers when the class loads. It first builds a factory map for eight
 * AeadPrimitive factory ids, then calls registerKeyManagers, which registers the key types and a
 * manager per key class, then the AeadWrapper. Any GeneralSecurityException there fails class
 * initialization.
 */
package com.belretec.messenger.support;

import java.security.GeneralSecurityException;
import java.security.NoSuchAlgorithmException;
import java.util.Collections;
import java.util.HashMap;

import javax.crypto.Cipher;
import javax.crypto.NoSuchPaddingException;

public abstract class KeyManagerRegistry {
    static {
        // Each call gets one factory, so its duplicate check cannot fire here; the ids 1, 4, 5, 3,
        // 9, 10, 7 and 11 are the same ones registerKeyManagers passes below.
        buildFactoryMap(new PrimitiveFactory(1, AeadPrimitive.class));
        buildFactoryMap(new PrimitiveFactory(4, AeadPrimitive.class));
        buildFactoryMap(new PrimitiveFactory(5, AeadPrimitive.class));
        buildFactoryMap(new PrimitiveFactory(3, AeadPrimitive.class));
        buildFactoryMap(new PrimitiveFactory(9, AeadPrimitive.class));
        buildFactoryMap(new PrimitiveFactory(10, AeadPrimitive.class));
        buildFactoryMap(new PrimitiveFactory(7, AeadPrimitive.class));
        buildFactoryMap(new PrimitiveFactory(11, AeadPrimitive.class));
        try {
            registerKeyManagers();
        } catch (GeneralSecurityException e) {
            // Wrapping in ExceptionInInitializerError makes the first use of this class fail
            // instead of leaving the managers half registered in silence.
            throw new ExceptionInInitializerError(e);
        }
    }

    // Maps each factory by its primitive class and rejects duplicates.
    private static void buildFactoryMap(PrimitiveFactory... factories) {
        HashMap map = new HashMap<>();
        for (PrimitiveFactory factory : factories) {
            Class primitiveClass = factory.primitiveClass;
            // Keys are primitive classes, not ids, so two factories for AeadPrimitive throw even
            // when their ids differ.
            if (map.containsKey(primitiveClass)) {
                throw new IllegalArgumentException(Strings.appendClassName(primitiveClass,
                        new StringBuilder("KeyTypeManager constructed with duplicate factories for primitive ")));
            }
            map.put(primitiveClass, factory);
        }
        Collections.unmodifiableMap(map);
    }

    public static void registerKeyManagers() throws GeneralSecurityException {
        // Key types are registered before any manager, and the wrapper only after all managers.
        PrimitiveRegistry.registerKeyTypes();
        KeyRegistry.registerKeyManager(new KeyTypeSpec(CtrHmacAeadKey.class, new PrimitiveFactory[]{new PrimitiveFactory(1, AeadPrimitive.class)}, 1), true);
        KeyRegistry.registerKeyManager(new KeyTypeSpec(v4.class, new PrimitiveFactory[]{new PrimitiveFactory(3, AeadPrimitive.class)}, 2), true);
        KeyRegistry.registerKeyManager(new KeyTypeSpec(GcmAeadKey.class, new PrimitiveFactory[]{new PrimitiveFactory(4, AeadPrimitive.class)}, 3), true);
        boolean gcmSivAvailable;
        try {
            // Cipher.getInstance throws when no installed provider offers this transformation, so
            // the GCM-SIV manager is registered only where the platform supports it; every other
            // manager is registered either way.
            Cipher.getInstance("AES/GCM-SIV/NoPadding");
            gcmSivAvailable = true;
        } catch (NoSuchAlgorithmException | NoSuchPaddingException unused) {
            gcmSivAvailable = false;
        }
        if (gcmSivAvailable) {
            KeyRegistry.registerKeyManager(new KeyTypeSpec(GcmSivAeadKey.class, new PrimitiveFactory[]{new PrimitiveFactory(5, AeadPrimitive.class)}, 4), true);
        }
        KeyRegistry.registerKeyManager(new KeyTypeSpec(ChaChaAeadKey.class, new PrimitiveFactory[]{new PrimitiveFactory(7, AeadPrimitive.class)}, 6), true);
        KeyRegistry.registerKeyManager(new KeyTypeSpec(KmsAeadKeyProto.class, new PrimitiveFactory[]{new PrimitiveFactory(9, AeadPrimitive.class)}, 8), true);
        KeyRegistry.registerKeyManager(new KeyTypeSpec(KmsEnvelopeKeyProto.class, new PrimitiveFactory[]{new PrimitiveFactory(10, AeadPrimitive.class)}, 9), true);
        KeyRegistry.registerKeyManager(new KeyTypeSpec(XChaChaAeadKey.class, new PrimitiveFactory[]{new PrimitiveFactory(11, AeadPrimitive.class)}, 10), true);
        KeyRegistry.registerWrapper(new AeadWrapper());
    }
}
