/*
 * Maps each Alignment ordinal to a small case number, START to 1, END to 2 and CENTER to 3, so
 * code can switch on a plain int; unset slots stay 0.
 */
package com.belretec.messenger.support;

public abstract class AlignmentSwitchMap {
    public static final int[] $SwitchMap$com$dixa$messenger$support$Alignment = new int[Alignment.values().length];

    static {
        // Each store sits in its own try, so if a constant is absent at run time the
        // NoSuchFieldError is swallowed and only that slot stays 0.
        try {
            $SwitchMap$com$dixa$messenger$support$Alignment[Alignment.START.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$com$dixa$messenger$support$Alignment[Alignment.END.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$com$dixa$messenger$support$Alignment[Alignment.CENTER.ordinal()] = 3;
        } catch (NoSuchFieldError e) {
        }
    }
}
