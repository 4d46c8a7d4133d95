/*
 * Maps each AnchorType constant to a fixed case number so a switch can branch on the constant's
 * ordinal: LEFT to 1, RIGHT to 2, TOP to 3, BASELINE to 4 and BOTTOM to 5. Any constant that is
 * not listed keeps the array default of 0, which matches no case.
 */
package com.belretec.messenger.support;

public abstract class AlignmentSwitchMap2 {
    /**
     * Sized by values().length so every ordinal has a slot, including constants that never get a
     * case number.
     */
    public static final int[] $SwitchMap$com$dixa$messenger$ofs$AnchorType = new int[AnchorType.values().length];

    static {
        // Each assignment sits in its own try, so a NoSuchFieldError for one constant leaves only
        // that slot at 0 while the remaining slots are still filled.
        try {
            $SwitchMap$com$dixa$messenger$ofs$AnchorType[AnchorType.LEFT.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$com$dixa$messenger$ofs$AnchorType[AnchorType.RIGHT.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$com$dixa$messenger$ofs$AnchorType[AnchorType.TOP.ordinal()] = 3;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$com$dixa$messenger$ofs$AnchorType[AnchorType.BASELINE.ordinal()] = 4;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$com$dixa$messenger$ofs$AnchorType[AnchorType.BOTTOM.ordinal()] = 5;
        } catch (NoSuchFieldError e) {
        }
    }
}
