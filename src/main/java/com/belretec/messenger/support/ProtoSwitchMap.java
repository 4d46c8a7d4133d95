/*
 * Holds a lookup table from bY constants to the case numbers 1 through 7, filled once in the
 * static initializer.
 */
package com.belretec.messenger.support;

import com.belretec.messenger.support.bY;

// Case numbers for switches over bY.
public abstract class ProtoSwitchMap {
    /**
     * Indexed by ordinal and sized to bY.values(); constants not listed keep 0.
     */
    public static final int[] $SwitchMap$com$dixa$messenger$ofs$bY = new int[bY.values().length];

    static {
        // Each store has its own try, so a constant missing at runtime throws NoSuchFieldError for
        // its slot only, leaving that entry 0 while the rest are still filled.
        try {
            $SwitchMap$com$dixa$messenger$ofs$bY[bY.NEW_MUTABLE_INSTANCE.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$dixa$messenger$ofs$bY[bY.NEW_BUILDER.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$dixa$messenger$ofs$bY[bY.BUILD_MESSAGE_INFO.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$dixa$messenger$ofs$bY[bY.GET_DEFAULT_INSTANCE.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$dixa$messenger$ofs$bY[bY.GET_PARSER.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$dixa$messenger$ofs$bY[bY.GET_MEMOIZED_IS_INITIALIZED.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$dixa$messenger$ofs$bY[bY.SET_MEMOIZED_IS_INITIALIZED.ordinal()] = 7;
        } catch (NoSuchFieldError e) {}
    }
}
