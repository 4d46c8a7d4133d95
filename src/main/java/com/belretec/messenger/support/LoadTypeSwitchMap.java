/*
 * Lookup table from PagingLoadType ordinals to case numbers: REFRESH 1, PREPEND 2, APPEND 3.
 */
package com.belretec.messenger.support;

public abstract class LoadTypeSwitchMap {
    public static final int[] $SwitchMap$com$dixa$messenger$ofs$PagingLoadType;

    static {
        // The table is filled in a local array and assigned to the field only when it is complete.
        int[] importedProps = new int[PagingLoadType.values().length];
        importedProps[PagingLoadType.REFRESH.ordinal()] = 1;
        importedProps[PagingLoadType.PREPEND.ordinal()] = 2;
        importedProps[PagingLoadType.APPEND.ordinal()] = 3;
        $SwitchMap$com$dixa$messenger$ofs$PagingLoadType = importedProps;
    }
}
