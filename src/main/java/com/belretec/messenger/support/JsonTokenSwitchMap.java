/*
 * Maps each JsonTokenType constant's ordinal to a case number from 1 to 6, so a switch on a token
 * type can index this array instead of depending on the enum's ordinal order. Any other constant
 * keeps the entry 0.
 */
package com.belretec.messenger.support;

public abstract class JsonTokenSwitchMap {
    /**
     * Sized from the enum's constant count at runtime, so every ordinal present fits in the array.
     */
    public static final int[] $SwitchMap$com$dixa$messenger$ofs$JsonTokenType = new int[JsonTokenType.values().length];

    // Constants missing at runtime are skipped.
    static {
        try {
            $SwitchMap$com$dixa$messenger$ofs$JsonTokenType[JsonTokenType.BEGIN_ARRAY.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$dixa$messenger$ofs$JsonTokenType[JsonTokenType.BEGIN_OBJECT.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$dixa$messenger$ofs$JsonTokenType[JsonTokenType.STRING.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$dixa$messenger$ofs$JsonTokenType[JsonTokenType.NUMBER.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$dixa$messenger$ofs$JsonTokenType[JsonTokenType.BOOLEAN.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$dixa$messenger$ofs$JsonTokenType[JsonTokenType.NULL.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
    }
}
