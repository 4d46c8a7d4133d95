/*
 * Maps each NameCollectionType constant's ordinal to a switch case number: CLASSIC 1,
 * OUR_COLLECTIONS 2, STARS 3; constants absent at runtime keep 0, and the array is published only
 * once filled.
 */
package com.belretec.messenger.support;

public abstract class ThemeSwitchMapping {
    public static final int[] $SwitchMap$com$dixa$messenger$ofs$NameCollectionType;

    static {
        int[] values = new int[NameCollectionType.values().length];
        try {
            values[NameCollectionType.CLASSIC.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            values[NameCollectionType.OUR_COLLECTIONS.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
        try {
            values[NameCollectionType.STARS.ordinal()] = 3;
        } catch (NoSuchFieldError e) {
        }
        $SwitchMap$com$dixa$messenger$ofs$NameCollectionType = values;
    }
}
