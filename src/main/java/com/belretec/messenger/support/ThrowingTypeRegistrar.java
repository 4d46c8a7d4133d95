/*
 * A ValueEncoder singleton whose reject throws the exception returned by Strings.rejectionFor for
 * its first argument and ignores the second. Its static initializer builds three one-entry maps
 * from ComponentService to ConfigOption values 1, 2 and 3, each with the default SigningMode. Each
 * map comes from makeTypeMap and is passed to checkUnmodifiable, which copies it into an
 * unmodifiable wrapper and discards the result, so no state is kept.
 */
package com.belretec.messenger.support;

public final class ThrowingTypeRegistrar implements ValueEncoder {
    public static final ThrowingTypeRegistrar INSTANCE = new ThrowingTypeRegistrar();

    static {
        {
            Class<ComponentService> componentType = ComponentService.class;
            SigningMode mode = SigningMode.DEFAULT;
            TypeUtils.checkUnmodifiable(TypeUtils.makeTypeMap(componentType, new ConfigOption(1, mode)));
        }

        {
            Class<ComponentService> componentType = ComponentService.class;
            SigningMode mode = SigningMode.DEFAULT;
            TypeUtils.checkUnmodifiable(TypeUtils.makeTypeMap(componentType, new ConfigOption(2, mode)));
        }

        {
            Class<ComponentService> componentType = ComponentService.class;
            SigningMode mode = SigningMode.DEFAULT;
            TypeUtils.checkUnmodifiable(TypeUtils.makeTypeMap(componentType, new ConfigOption(3, mode)));
        }
    }

    @Override
    public final void reject(Object obj, Object obj2) {
        throw Strings.rejectionFor(obj);
    }
}
