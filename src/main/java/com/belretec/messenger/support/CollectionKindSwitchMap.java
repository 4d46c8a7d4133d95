/*
 * Builds a table from each CollectionKind ordinal to a fixed case number (LIST 1, MAP 2, POLY_OBJ
 * 3), so a switch can branch on stable numbers; any other kind keeps slot 0.
 */
package com.belretec.messenger.support;

public abstract class CollectionKindSwitchMap {
    public static final int[] $SwitchMap$com$dixa$messenger$ofs$CollectionKind;

    static {
        int[] iArr = new int[CollectionKind.values().length];
        // The catch lets a constant missing at run time leave its slot 0 instead of failing class
        // initialization.
        try {
            iArr[CollectionKind.LIST.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            iArr[CollectionKind.MAP.ordinal()] = 2;
        } catch (NoSuchFieldError e2) {
        }
        try {
            iArr[CollectionKind.POLY_OBJ.ordinal()] = 3;
        } catch (NoSuchFieldError e3) {
        }
        $SwitchMap$com$dixa$messenger$ofs$CollectionKind = iArr;
    }
}
