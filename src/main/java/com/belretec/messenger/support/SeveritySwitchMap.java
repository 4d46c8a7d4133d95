/*
 * Maps each Severity ordinal to a fixed case number: ERROR 1, SUCCESS 2, WARNING 3, NEUTRAL 4.
 */
package com.belretec.messenger.support;

public abstract class SeveritySwitchMap {
    public static final int[] $SwitchMap$com$dixa$messenger$ofs$Severity;

    static {
        int[] map = new int[Severity.values().length];
        try {
            map[Severity.ERROR.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            map[Severity.SUCCESS.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            map[Severity.WARNING.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            map[Severity.NEUTRAL.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        // The static field is set only after every entry is filled; a constant missing at runtime
        // leaves its slot at 0.
        $SwitchMap$com$dixa$messenger$ofs$Severity = map;
    }
}
