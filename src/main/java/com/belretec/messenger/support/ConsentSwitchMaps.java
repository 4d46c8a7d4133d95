/*
 * Holds two lookup arrays, indexed by enum ordinal, that turn ConsentKind and LoggingLevel
 * constants into case numbers 1 to 4 for switch statements. Any slot that is never assigned keeps
 * the default 0.
 */
package com.belretec.messenger.support;

// Switch tables mapping enum ordinals to case numbers.
public abstract class ConsentSwitchMaps {
    public static final int[] $SwitchMap$com$dixa$messenger$ofs$ConsentKind = new int[ConsentKind.values().length];
    public static final int[] $SwitchMap$com$dixa$messenger$ofs$LoggingLevel;

    static {
        // Each assignment has its own try. A constant missing from the enum at runtime raises
        // NoSuchFieldError, which leaves its slot at 0 instead of failing class initialization, so
        // a switch falls to its default for that constant.
        try {
            $SwitchMap$com$dixa$messenger$ofs$ConsentKind[ConsentKind.AD_STORAGE.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$dixa$messenger$ofs$ConsentKind[ConsentKind.ANALYTICS_STORAGE.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$dixa$messenger$ofs$ConsentKind[ConsentKind.AD_USER_DATA.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$dixa$messenger$ofs$ConsentKind[ConsentKind.AD_PERSONALIZATION.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        // The array is sized from LoggingLevel.values().length, so every ordinal of that enum is a
        // valid index; for example, WARN maps to 3 and VERBOSE to 4.
        $SwitchMap$com$dixa$messenger$ofs$LoggingLevel = new int[LoggingLevel.values().length];
        try {
            $SwitchMap$com$dixa$messenger$ofs$LoggingLevel[LoggingLevel.DEBUG.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$dixa$messenger$ofs$LoggingLevel[LoggingLevel.ERROR.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$dixa$messenger$ofs$LoggingLevel[LoggingLevel.WARN.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$dixa$messenger$ofs$LoggingLevel[LoggingLevel.VERBOSE.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
    }
}
