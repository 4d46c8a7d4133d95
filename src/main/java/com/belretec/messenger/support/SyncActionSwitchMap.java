/*
 * Maps S01 ordinals to switch labels 1, 2 and 3 for START, STOP and STOP_AND_RESET_REPLAY_CACHE.
 * Other constants stay 0.
 */
package com.belretec.messenger.support;

public abstract class SyncActionSwitchMap {
    public static final int[] $SwitchMap$com$dixa$messenger$ofs$S01;

    static {
        int[] ordinals = new int[S01.values().length];
        // If a constant is missing at run time, its catch leaves that slot 0.
        try {
            ordinals[S01.START.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[S01.STOP.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[S01.STOP_AND_RESET_REPLAY_CACHE.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$dixa$messenger$ofs$S01 = ordinals;
    }
}
