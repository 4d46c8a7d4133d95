/*
 * Lookup table from DataMode ordinals to fixed case numbers, TEXT 1, BYTE 2 and NUMERIC 3, so the
 * numbers do not depend on declaration order.
 */
package com.belretec.messenger.support;

public abstract class DataModeSwitchMap {
    public static final int[] $SwitchMap$com$dixa$messenger$ofs$DataMode = new int[DataMode.values().length];

    static {
        // Each entry is guarded separately, so a missing constant skips only its own slot, which
        // stays 0.
        try {
            $SwitchMap$com$dixa$messenger$ofs$DataMode[DataMode.TEXT.ordinal()] = 1;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            $SwitchMap$com$dixa$messenger$ofs$DataMode[DataMode.BYTE.ordinal()] = 2;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            $SwitchMap$com$dixa$messenger$ofs$DataMode[DataMode.NUMERIC.ordinal()] = 3;
        } catch (NoSuchFieldError ignored) {
        }
    }
}
