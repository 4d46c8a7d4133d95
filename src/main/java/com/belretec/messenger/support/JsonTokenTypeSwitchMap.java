/*
 * Lookup table from ValueKind ordinal to the case numbers 1 to 5, for STRING, NUMBER, BOOLEAN,
 * STATEMENT and UNKNOWN in that order, so the numbers do not depend on the enum's declaration
 * order. Each store has its own try, so a constant missing at run time leaves its slot at 0 and
 * the others are still filled.
 */
package com.belretec.messenger.support;

public abstract class JsonTokenTypeSwitchMap {
    /**
     * Sized by values().length so every ordinal has a slot; any ordinal not listed below stays 0.
     */
    public static final int[] $SwitchMap$com$dixa$messenger$support$ValueKind = new int[ValueKind.values().length];

    static {
        try {
            $SwitchMap$com$dixa$messenger$support$ValueKind[ValueKind.STRING.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$dixa$messenger$support$ValueKind[ValueKind.NUMBER.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$dixa$messenger$support$ValueKind[ValueKind.BOOLEAN.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$dixa$messenger$support$ValueKind[ValueKind.STATEMENT.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$dixa$messenger$support$ValueKind[ValueKind.UNKNOWN.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
    }
}
