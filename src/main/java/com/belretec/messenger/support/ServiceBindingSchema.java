/*
 * A singleton MessageSchema whose put always throws the error that Failures.create builds from its
 * first argument. When the class is first initialized, its static block registers eight
 * ComponentBinding entries for ComponentService, numbered 1 to 8, each with SigningMode.DEFAULT.
 */
package com.belretec.messenger.support;

public final class ServiceBindingSchema implements MessageSchema {
    public static final ServiceBindingSchema INSTANCE = new ServiceBindingSchema();

    @Override // com.belretec.messenger.support.MessageSchema
    public final void put(Object obj, Object obj2) {
        throw Failures.create(obj);
    }

    static {
        // Static initializers run in textual order, so INSTANCE already exists when these
        // registrations run. The registrations happen once per class load.
        SigningMode signingMode = SigningMode.DEFAULT;
        ComponentRegistry.register(ComponentRegistry.entry(ComponentService.class, new ComponentBinding(1, signingMode)));
        ComponentRegistry.register(ComponentRegistry.entry(ComponentService.class, new ComponentBinding(2, signingMode)));
        ComponentRegistry.register(ComponentRegistry.entry(ComponentService.class, new ComponentBinding(3, signingMode)));
        ComponentRegistry.register(ComponentRegistry.entry(ComponentService.class, new ComponentBinding(4, signingMode)));
        ComponentRegistry.register(ComponentRegistry.entry(ComponentService.class, new ComponentBinding(5, signingMode)));
        ComponentRegistry.register(ComponentRegistry.entry(ComponentService.class, new ComponentBinding(6, signingMode)));
        ComponentRegistry.register(ComponentRegistry.entry(ComponentService.class, new ComponentBinding(7, signingMode)));
        ComponentRegistry.register(ComponentRegistry.entry(ComponentService.class, new ComponentBinding(8, signingMode)));
    }
}
