/*
 * Builds a table from PlayerState ordinals to case numbers: ENDED is 1, PAUSED 2, PLAYING 3, and
 * every other state 0. Each store catches NoSuchFieldError, so a missing constant leaves its slot
 * at 0 instead of failing class initialization.
 */
package com.belretec.messenger.support;

public abstract class PlayerStateSwitchMap {
    public static final int[] $SwitchMap$com$dixa$messenger$ofs$mI0;

    static {
        int[] map = new int[PlayerState.values().length];
        try {
            map[PlayerState.ENDED.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            map[PlayerState.PAUSED.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
        try {
            map[PlayerState.PLAYING.ordinal()] = 3;
        } catch (NoSuchFieldError e) {
        }
        $SwitchMap$com$dixa$messenger$ofs$mI0 = map;
    }
}
