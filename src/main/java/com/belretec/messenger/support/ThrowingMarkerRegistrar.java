/*
 * A ValueEncoder singleton whose reject throws the exception built by Strings.rejectionFor from
 * its first argument and ignores the second. Loading the class also passes a ProtoMessage type map
 * to checkUnmodifiable, which copies it and keeps nothing.
 */
package com.belretec.messenger.support;

public final class ThrowingMarkerRegistrar implements ValueEncoder {
    public static final ThrowingMarkerRegistrar INSTANCE = new ThrowingMarkerRegistrar();

    static {
        Class<ProtoMessage> cls = ProtoMessage.class;
        RegistrationPolicy policy = RegistrationPolicy.DEFAULT;
        TypeUtils.checkUnmodifiable(Strings.typeMapOf(cls, new ComponentFactory(1, policy)));
    }

    @Override
    public final void reject(Object obj, Object obj2) {
        throw Strings.rejectionFor(obj);
    }
}
