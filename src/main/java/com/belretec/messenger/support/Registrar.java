/*
 * Singleton encoder that rejects every value, and whose class initialization registers three
 * bindings for ComponentService.
 */
package com.belretec.messenger.support;

public final class Registrar implements ValueEncoder {

    public static final Registrar INSTANCE = new Registrar();

    @Override
    public final void encode(Object value, Object context) {
        // Every call throws the exception built by Strings.unexpectedValue for the given value.
        throw Strings.unexpectedValue(value);
    }

    static {

        // Runs once when the class initializes, for example on first access to INSTANCE. It
        // registers ComponentService with bindings 1, 2 and 3, each using SigningMode.DEFAULT.
        Class serviceClass1 = ComponentService.class;
        SigningMode mode1 = SigningMode.DEFAULT;
        TypeUtils.register(TypeUtils.describe(serviceClass1, new ComponentBinding(1, mode1)));
        Class serviceClass2 = ComponentService.class;
        SigningMode mode2 = SigningMode.DEFAULT;
        TypeUtils.register(TypeUtils.describe(serviceClass2, new ComponentBinding(2, mode2)));
        Class serviceClass3 = ComponentService.class;
        SigningMode mode3 = SigningMode.DEFAULT;
        TypeUtils.register(TypeUtils.describe(serviceClass3, new ComponentBinding(3, mode3)));

    }
}
