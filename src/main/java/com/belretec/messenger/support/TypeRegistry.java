/*
 * Serves as a singleton error handler whose fail always throws ErrorFactory.failure for the
 * container and ignores target. Loading the class builds three Event2 type maps keyed by
 * ConfigOption 1, 2 and 3 under Mode.DEFAULT, passes each to Dispatcher.checkUnmodifiable and
 * keeps none of them.
 */
package com.belretec.messenger.support;

public final class TypeRegistry implements ErrorHandler {
    public static final TypeRegistry INSTANCE = new TypeRegistry();

    static {
        Mode mode = Mode.DEFAULT;
        ConfigOption eventKey1 = new ConfigOption(1, mode);
        Dispatcher.checkUnmodifiable(Dispatcher.makeTypeMap(Event2.class, eventKey1));

        ConfigOption eventKey2 = new ConfigOption(2, mode);
        Dispatcher.checkUnmodifiable(Dispatcher.makeTypeMap(Event2.class, eventKey2));

        ConfigOption eventKey3 = new ConfigOption(3, mode);
        Dispatcher.checkUnmodifiable(Dispatcher.makeTypeMap(Event2.class, eventKey3));
    }

    @Override
    public final void fail(Object container, Object target) {
        throw ErrorFactory.failure(container);
    }
}
