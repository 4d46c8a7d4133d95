/*
 * Lookup table from VisibilityState ordinal to the case numbers 1 to 4, for GONE, INVISIBLE,
 * REMOVED and VISIBLE, filled once when the class loads. Each store is guarded separately, so a
 * constant missing at run time leaves its slot at 0.
 */
package com.belretec.messenger.support;

public abstract class VisibilityMap {
    /**
     * Sized by values().length so every ordinal indexes safely.
     */
    public static final int[] $SwitchMap$com$dixa$messenger$support$VisibilityState = new int[VisibilityState.values().length];

    static {
        try {
            $SwitchMap$com$dixa$messenger$support$VisibilityState[VisibilityState.GONE.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$dixa$messenger$support$VisibilityState[VisibilityState.INVISIBLE.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$dixa$messenger$support$VisibilityState[VisibilityState.REMOVED.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$dixa$messenger$support$VisibilityState[VisibilityState.VISIBLE.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
    }
}
