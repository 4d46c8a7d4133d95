/*
 * Keeps a single ErrorHandler instance. Class setup checks, through TypeUtils.checkUnmodifiable,
 * the Strings.w values for ProtoMessage built from ComponentFactory 1, 2 and 3 under the default
 * policy.
 */
package com.belretec.messenger.support;

public final class ProtoMessageModuleB implements ErrorHandler {
    public static final ProtoMessageModuleB INSTANCE;

    static {
        ProtoMessageModuleB module = new ProtoMessageModuleB();
        INSTANCE = module;
        TypeUtils.checkUnmodifiable(Strings.w(ProtoMessage.class, new ComponentFactory(1, RegistrationPolicy.DEFAULT)));
        TypeUtils.checkUnmodifiable(Strings.w(ProtoMessage.class, new ComponentFactory(2, RegistrationPolicy.DEFAULT)));
        TypeUtils.checkUnmodifiable(Strings.w(ProtoMessage.class, new ComponentFactory(3, RegistrationPolicy.DEFAULT)));
    }

    /**
     * The second argument is unused, and the call always ends by throwing Strings.f(obj).
     */
    @Override
    public final void rejectInput(Object obj, Object obj2) {
        throw Strings.f(obj);
    }
}
