/*
 * Lookup tables from enum ordinals to small case numbers, used to switch on OperationImpact and
 * OperationState values; ordinals without an entry map to 0.
 */
package com.belretec.messenger.support;

public abstract class TransitionSwitchMaps {

    /**
     * Sized from values().length so every ordinal indexes within range.
     */
    public static final int[] $EnumSwitchMapping$0 = new int[OperationImpact.values().length];
    public static final int[] $EnumSwitchMapping$1;

    static {
        // Each assignment is guarded separately, so a constant missing at run time leaves its slot
        // 0 without stopping the others.
        try {
            $EnumSwitchMapping$0[OperationImpact.ADDING.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            $EnumSwitchMapping$0[OperationImpact.REMOVING.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            $EnumSwitchMapping$0[OperationImpact.NONE.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        $EnumSwitchMapping$1 = new int[OperationState.values().length];
        try {
            $EnumSwitchMapping$1[OperationState.REMOVED.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            $EnumSwitchMapping$1[OperationState.VISIBLE.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            $EnumSwitchMapping$1[OperationState.GONE.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            $EnumSwitchMapping$1[OperationState.INVISIBLE.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
    }
}
