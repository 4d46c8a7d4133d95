/*
 * Fills three lookup tables once, when the class loads. Each array is sized to its enum's value
 * count. For each listed constant, it stores a case number, counting from 1, at that constant's
 * ordinal index.
 */
package com.belretec.messenger.support;

// Maps enum ordinals to the case labels used by switch statements over these enums.
public abstract class EnumOrdinalMaps {
    /**
     * Slots for constants that are not listed stay 0, a value that no listed constant receives.
     */
    public static final int[] $SwitchMap$com$dixa$messenger$ofs$oL = new int[oL.values().length];
    public static final int[] $SwitchMap$com$dixa$messenger$ofs$YD;
    public static final int[] $SwitchMap$com$dixa$messenger$ofs$XD;

    static {
        // Each assignment is wrapped on its own, so a NoSuchFieldError for one missing constant
        // skips only that entry while the rest of the table is still filled.
        try {
            $SwitchMap$com$dixa$messenger$ofs$oL[oL.SOURCE.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$dixa$messenger$ofs$oL[oL.TRANSFORMED.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        // YD labels run 1 to 5 in the order RESOURCE_CACHE, DATA_CACHE, SOURCE, FINISHED,
        // INITIALIZE; the numbers follow this listing, not the enum's declaration order.
        $SwitchMap$com$dixa$messenger$ofs$YD = new int[YD.values().length];
        try {
            $SwitchMap$com$dixa$messenger$ofs$YD[YD.RESOURCE_CACHE.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$dixa$messenger$ofs$YD[YD.DATA_CACHE.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$dixa$messenger$ofs$YD[YD.SOURCE.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$dixa$messenger$ofs$YD[YD.FINISHED.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$dixa$messenger$ofs$YD[YD.INITIALIZE.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        // XD gets labels 1 to 3 for INITIALIZE, SWITCH_TO_SOURCE_SERVICE and DECODE_DATA, in that
        // order.
        $SwitchMap$com$dixa$messenger$ofs$XD = new int[XD.values().length];
        try {
            $SwitchMap$com$dixa$messenger$ofs$XD[XD.INITIALIZE.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$dixa$messenger$ofs$XD[XD.SWITCH_TO_SOURCE_SERVICE.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$dixa$messenger$ofs$XD[XD.DECODE_DATA.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
    }
}
