/*
 * Singleton MessageSchema. Its static initialiser builds seven ComponentService type maps through
 * TypeUtils.makeTypeMap, for ComponentBinding ids 1 to 7 with SigningMode.DEFAULT, and passes each
 * map to TypeUtils.checkUnmodifiable, discarding the result.
 */
package com.belretec.messenger.support;

public final class SettingsRegistrar implements MessageSchema {
    public static final SettingsRegistrar INSTANCE = new SettingsRegistrar();

    static {
        // These calls run once, when the class is first initialised, for example on first access
        // to INSTANCE.
        TypeUtils.checkUnmodifiable(TypeUtils.makeTypeMap(ComponentService.class, new ComponentBinding(1, SigningMode.DEFAULT)));
        TypeUtils.checkUnmodifiable(TypeUtils.makeTypeMap(ComponentService.class, new ComponentBinding(2, SigningMode.DEFAULT)));
        TypeUtils.checkUnmodifiable(TypeUtils.makeTypeMap(ComponentService.class, new ComponentBinding(3, SigningMode.DEFAULT)));
        TypeUtils.checkUnmodifiable(TypeUtils.makeTypeMap(ComponentService.class, new ComponentBinding(4, SigningMode.DEFAULT)));
        TypeUtils.checkUnmodifiable(TypeUtils.makeTypeMap(ComponentService.class, new ComponentBinding(5, SigningMode.DEFAULT)));
        TypeUtils.checkUnmodifiable(TypeUtils.makeTypeMap(ComponentService.class, new ComponentBinding(6, SigningMode.DEFAULT)));
        TypeUtils.checkUnmodifiable(TypeUtils.makeTypeMap(ComponentService.class, new ComponentBinding(7, SigningMode.DEFAULT)));
    }

    @Override
    public final void handle(Object obj, Object obj2) {
        // handle has no normal return: it throws the exception that Strings.newException creates
        // from the first argument and ignores the second.
        throw Strings.newException(obj);
    }
}
