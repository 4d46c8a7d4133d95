/*
 * Error-handler singleton whose handle throws the failure that Strings.failureFor builds from the
 * first argument, ignoring the second. Loading the class builds three ComponentService type maps,
 * with bindings 1, 2 and 3 in DEFAULT signing mode, and passes each one to checkUnmodifiable.
 */
package com.belretec.messenger.support;

public final class NoOpCompanionConverter implements ErrorHandler {

    public static final NoOpCompanionConverter INSTANCE = new NoOpCompanionConverter();

    static {
        TypeUtils.checkUnmodifiable(TypeUtils.makeTypeMap(ComponentService.class, new ComponentBinding(1, SigningMode.DEFAULT)));
        TypeUtils.checkUnmodifiable(TypeUtils.makeTypeMap(ComponentService.class, new ComponentBinding(2, SigningMode.DEFAULT)));
        TypeUtils.checkUnmodifiable(TypeUtils.makeTypeMap(ComponentService.class, new ComponentBinding(3, SigningMode.DEFAULT)));
    }

    @Override
    public final void handle(Object obj, Object obj2) {
        throw Strings.failureFor(obj);
    }
}
