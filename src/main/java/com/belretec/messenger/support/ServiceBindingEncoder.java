/*
 * An encoder that accepts no value. Its single INSTANCE exists before the static block runs, and
 * that block builds five ComponentService bindings, numbered 1 to 5 with DEFAULT signing, once
 * when the class loads.
 */
package com.belretec.messenger.support;

public final class ServiceBindingEncoder implements ValueEncoder {
    public static final ServiceBindingEncoder INSTANCE = new ServiceBindingEncoder();

    static {
        TypeUtils.build(TypeUtils.bind(ComponentService.class, new ComponentBinding(1, SigningMode.DEFAULT)));
        TypeUtils.build(TypeUtils.bind(ComponentService.class, new ComponentBinding(2, SigningMode.DEFAULT)));
        TypeUtils.build(TypeUtils.bind(ComponentService.class, new ComponentBinding(3, SigningMode.DEFAULT)));
        TypeUtils.build(TypeUtils.bind(ComponentService.class, new ComponentBinding(4, SigningMode.DEFAULT)));
        TypeUtils.build(TypeUtils.bind(ComponentService.class, new ComponentBinding(5, SigningMode.DEFAULT)));
    }

    @Override
    public final void encode(Object value, Object context) {
        // The thrown error comes from Strings.errorFor on the value, and context is ignored.
        throw Strings.errorFor(value);
    }
}
