/*
 * Error-handler singleton whose handle throws the failure Strings.failureFor builds from the first
 * argument. Loading the class checks two ComponentService type maps, with bindings 1 and 2 in
 * DEFAULT signing mode.
 */
package com.belretec.messenger.support;

public final class NoOpConverter implements ErrorHandler {

    public static final NoOpConverter INSTANCE = new NoOpConverter();

    static {
        TypeUtils.checkUnmodifiable(TypeUtils.makeTypeMap(ComponentService.class, new ComponentBinding(1, SigningMode.DEFAULT)));
        TypeUtils.checkUnmodifiable(TypeUtils.makeTypeMap(ComponentService.class, new ComponentBinding(2, SigningMode.DEFAULT)));
    }

    @Override
    public final void handle(Object obj, Object obj2) {
        throw Strings.failureFor(obj);
    }
}
