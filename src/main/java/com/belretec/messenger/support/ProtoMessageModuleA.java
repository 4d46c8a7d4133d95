/*
 * Exposes one shared ErrorHandler. Loading the class passes three Strings.w results for
 * ProtoMessage, made with ComponentFactory ids 1 to 3 and RegistrationPolicy.DEFAULT, to
 * TypeUtils.checkUnmodifiable.
 */
package com.belretec.messenger.support;

public final class ProtoMessageModuleA implements ErrorHandler {
    public static final ProtoMessageModuleA INSTANCE;

    static {
        ProtoMessageModuleA module = new ProtoMessageModuleA();
        INSTANCE = module;
        TypeUtils.checkUnmodifiable(Strings.w(ProtoMessage.class, new ComponentFactory(1, RegistrationPolicy.DEFAULT)));
        TypeUtils.checkUnmodifiable(Strings.w(ProtoMessage.class, new ComponentFactory(2, RegistrationPolicy.DEFAULT)));
        TypeUtils.checkUnmodifiable(Strings.w(ProtoMessage.class, new ComponentFactory(3, RegistrationPolicy.DEFAULT)));
    }

    /**
     * Never returns normally; it throws what Strings.f makes of the first argument.
     */
    @Override
    public final void rejectInput(Object obj, Object obj2) {
        throw Strings.f(obj);
    }
}
