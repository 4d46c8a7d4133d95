/*
 * Maps each LoadType ordinal to a case number (REFRESH 1, APPEND 2, PREPEND 3) so code can switch
 * on plain ints.
 */
package com.belretec.messenger.support;

public abstract class LoadTypeSwitchMap3 {
    public static final int[] $SwitchMap$com$dixa$messenger$support$LoadType;

    static {
        // The array is sized by the enum, so any constant not set below maps to 0.
        int[] iArr = new int[LoadType.values().length];
        iArr[LoadType.REFRESH.ordinal()] = 1;
        iArr[LoadType.APPEND.ordinal()] = 2;
        iArr[LoadType.PREPEND.ordinal()] = 3;
        $SwitchMap$com$dixa$messenger$support$LoadType = iArr;
    }
}
