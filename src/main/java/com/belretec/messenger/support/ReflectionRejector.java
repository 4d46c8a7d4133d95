/*
 * Error handler that rejects every call by throwing the failure built from the value. Loading the
 * class first registers three component factories, built with 1, 2 and 3, for ProtoMessage.
 */
package com.belretec.messenger.support;

public final class ReflectionRejector implements ErrorHandler {
    public static final ReflectionRejector INSTANCE = new ReflectionRejector();

    static {
        Disposables.retain(Strings.pair(ProtoMessage.class, new ComponentFactory(1, RegistrationPolicy.DEFAULT)));
        Disposables.retain(Strings.pair(ProtoMessage.class, new ComponentFactory(2, RegistrationPolicy.DEFAULT)));
        Disposables.retain(Strings.pair(ProtoMessage.class, new ComponentFactory(3, RegistrationPolicy.DEFAULT)));
    }

    @Override
    public final void handle(Object value, Object target) {
        throw Strings.failure(value);
    }
}
