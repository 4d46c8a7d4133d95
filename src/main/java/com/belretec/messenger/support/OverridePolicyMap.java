/*
 * Maps each OverrideResult ordinal to a switch case number: OVERRIDABLE gets 1, the rest stay 0,
 * and a missing constant is skipped.
 */
package com.belretec.messenger.support;

public abstract class OverridePolicyMap {
    public static final int[] $SwitchMap$com$dixa$messenger$support$OverrideResult;

    static {
        int[] ordinals = new int[OverrideResult.values().length];
        try {
            ordinals[OverrideResult.OVERRIDABLE.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        $SwitchMap$com$dixa$messenger$support$OverrideResult = ordinals;
    }
}
