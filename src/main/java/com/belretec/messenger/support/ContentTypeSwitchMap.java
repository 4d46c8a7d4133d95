/*
 * Maps each WireJavaType ordinal to a case number for switch statements: 1 for MESSAGE, 2 for
 * ENUM, and 0 for every other ordinal.
 */
package com.belretec.messenger.support;

public abstract class ContentTypeSwitchMap {
    public static final int[] $SwitchMap$com$dixa$messenger$ofs$WireJavaType = new int[WireJavaType.values().length];

    static {
        // NoSuchFieldError is swallowed, so a missing constant leaves its slot at 0 instead of
        // failing class initialisation.
        try {
            $SwitchMap$com$dixa$messenger$ofs$WireJavaType[WireJavaType.MESSAGE.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$dixa$messenger$ofs$WireJavaType[WireJavaType.ENUM.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
    }
}
