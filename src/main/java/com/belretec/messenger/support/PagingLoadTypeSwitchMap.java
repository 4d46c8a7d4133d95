/*
 * Gives REFRESH, PREPEND and APPEND the case numbers 1, 2 and 3 in an array indexed by ordinal;
 * any other slot stays 0.
 */
package com.belretec.messenger.support;

// Maps PagingLoadType constants to switch case indices.
public abstract class PagingLoadTypeSwitchMap {
    public static final int[] $SwitchMap$com$dixa$messenger$support$PagingLoadType;

    static {
        int[] is = new int[PagingLoadType.values().length];
        // No guard here: if one of these constants is missing, class setup fails with
        // NoSuchFieldError.
        is[PagingLoadType.REFRESH.ordinal()] = 1;
        is[PagingLoadType.PREPEND.ordinal()] = 2;
        is[PagingLoadType.APPEND.ordinal()] = 3;
        $SwitchMap$com$dixa$messenger$support$PagingLoadType = is;
    }
}
