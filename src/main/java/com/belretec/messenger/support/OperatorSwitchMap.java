/*
 * Lookup table, indexed by ordinal, that turns Operator constants into fixed case numbers 1 to 10,
 * so switches over Operator keep working if the enum's order changes.
 */
package com.belretec.messenger.support;

public abstract class OperatorSwitchMap {
    // Maps each Operator constant to its case index in switch statements.
    public static final int[] $SwitchMap$com$dixa$messenger$ofs$Operator = new int[Operator.values().length];

    static {
        // Each assignment sits in its own try, so a constant missing at run time raises
        // NoSuchFieldError and skips only its own entry. Entries that are unlisted or skipped stay
        // 0, which no case matches. For example, if SUBTRACT had ordinal 0, slot 0 would hold 10.
        try {
            $SwitchMap$com$dixa$messenger$ofs$Operator[Operator.ADD.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$dixa$messenger$ofs$Operator[Operator.DIVIDE.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$dixa$messenger$ofs$Operator[Operator.MODULUS.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$dixa$messenger$ofs$Operator[Operator.MULTIPLY.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$dixa$messenger$ofs$Operator[Operator.NEGATE.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$dixa$messenger$ofs$Operator[Operator.POST_DECREMENT.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$dixa$messenger$ofs$Operator[Operator.POST_INCREMENT.ordinal()] = 7;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$dixa$messenger$ofs$Operator[Operator.PRE_DECREMENT.ordinal()] = 8;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$dixa$messenger$ofs$Operator[Operator.PRE_INCREMENT.ordinal()] = 9;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$dixa$messenger$ofs$Operator[Operator.SUBTRACT.ordinal()] = 10;
        } catch (NoSuchFieldError e) {}
    }
}
