/*
 * Singleton PairHandler whose fail always throws Errors.unexpected for its first value. Loading
 * the class creates INSTANCE and registers ComponentService entries with TypeRegistry. Because
 * this happens in the static initializer, the registration runs a single time per class loader. It
 * is triggered by the first touch of INSTANCE or any other static use of the class.
 */
package com.belretec.messenger.support;

public final class FieldMapping implements PairHandler {
    public static final FieldMapping INSTANCE;

    static {
        final FieldMapping instance = new FieldMapping();
        INSTANCE = instance;
        com.belretec.messenger.support.TypeRegistry.register(com.belretec.messenger.support.TypeRegistry.entry(com.belretec.messenger.support.ComponentService.class, new IndexedFactory(1, com.belretec.messenger.support.SigningMode.DEFAULT)));
        com.belretec.messenger.support.TypeRegistry.register(com.belretec.messenger.support.TypeRegistry.entry(com.belretec.messenger.support.ComponentService.class, new IndexedFactory(2, com.belretec.messenger.support.SigningMode.DEFAULT)));
        com.belretec.messenger.support.TypeRegistry.register(com.belretec.messenger.support.TypeRegistry.entry(com.belretec.messenger.support.ComponentService.class, new IndexedFactory(3, com.belretec.messenger.support.SigningMode.DEFAULT)));
        com.belretec.messenger.support.TypeRegistry.register(com.belretec.messenger.support.TypeRegistry.entry(com.belretec.messenger.support.ComponentService.class, new IndexedFactory(4, com.belretec.messenger.support.SigningMode.DEFAULT)));
        com.belretec.messenger.support.TypeRegistry.register(com.belretec.messenger.support.TypeRegistry.entry(com.belretec.messenger.support.ComponentService.class, new IndexedFactory(5, com.belretec.messenger.support.SigningMode.DEFAULT)));
        com.belretec.messenger.support.TypeRegistry.register(com.belretec.messenger.support.TypeRegistry.entry(com.belretec.messenger.support.ComponentService.class, new IndexedFactory(6, com.belretec.messenger.support.SigningMode.DEFAULT)));
        com.belretec.messenger.support.TypeRegistry.register(com.belretec.messenger.support.TypeRegistry.entry(com.belretec.messenger.support.ComponentService.class, new IndexedFactory(7, com.belretec.messenger.support.SigningMode.DEFAULT)));
        com.belretec.messenger.support.TypeRegistry.register(com.belretec.messenger.support.TypeRegistry.entry(com.belretec.messenger.support.ComponentService.class, new IndexedFactory(8, com.belretec.messenger.support.SigningMode.DEFAULT)));
        com.belretec.messenger.support.TypeRegistry.register(com.belretec.messenger.support.TypeRegistry.entry(com.belretec.messenger.support.ComponentService.class, new IndexedFactory(9, com.belretec.messenger.support.SigningMode.DEFAULT)));
    }

    @Override // com.belretec.messenger.support.PairHandler
    public final void fail(Object value, Object other) {
        throw Errors.unexpected(value);
    }
}
