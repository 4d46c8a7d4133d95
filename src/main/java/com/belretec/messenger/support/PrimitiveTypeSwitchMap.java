/*
 * Holds a table, filled once when the class loads, that turns a PrimitiveType constant's ordinal
 * into a fixed number from BOOLEAN 1 through DOUBLE 8. This keeps the numbers stable even if the
 * order of the enum's constants changes.
 */
package com.belretec.messenger.support;

public abstract class PrimitiveTypeSwitchMap {
    // Maps each PrimitiveType ordinal to its switch case index.
    public static final int[] $SwitchMap$com$dixa$messenger$ofs$PrimitiveType;

    static {
        // Sized by the number of PrimitiveType constants at run time; a constant not listed below
        // keeps the default 0.
        int[] map = new int[PrimitiveType.values().length];
        // Each store sits in its own try, so if a listed constant is absent at run time the
        // NoSuchFieldError skips only that entry and the rest of the table still loads.
        try {
            map[PrimitiveType.BOOLEAN.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            map[PrimitiveType.CHAR.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            map[PrimitiveType.BYTE.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            map[PrimitiveType.SHORT.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            map[PrimitiveType.INT.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            map[PrimitiveType.FLOAT.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        try {
            map[PrimitiveType.LONG.ordinal()] = 7;
        } catch (NoSuchFieldError e) {}
        try {
            map[PrimitiveType.DOUBLE.ordinal()] = 8;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$dixa$messenger$ofs$PrimitiveType = map;
    }
}
