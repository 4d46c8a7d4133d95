/*
 * Lookup table that maps each AttributeValueType ordinal to a case number from 1 to 8, sized to
 * the enum's value count at class load. A switch over the enum can read it by ordinal, so its case
 * numbers stay fixed even if the constants are reordered.
 */
package com.belretec.messenger.support;

// Switch indices for AttributeValueType constants; a constant missing at runtime keeps index 0.
public abstract class TypeSwitchMap {
    public static final int[] $SwitchMap$com$dixa$messenger$ofs$AttributeValueType = new int[AttributeValueType.values().length];

    static {
        try {
            // Each assignment has its own try, so one missing constant does not stop the rest from
            // being set.
            $SwitchMap$com$dixa$messenger$ofs$AttributeValueType[AttributeValueType.REFERENCE_TYPE.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$com$dixa$messenger$ofs$AttributeValueType[AttributeValueType.BOOLEAN_TYPE.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$com$dixa$messenger$ofs$AttributeValueType[AttributeValueType.STRING_TYPE.ordinal()] = 3;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$com$dixa$messenger$ofs$AttributeValueType[AttributeValueType.COLOR_TYPE.ordinal()] = 4;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$com$dixa$messenger$ofs$AttributeValueType[AttributeValueType.COLOR_DRAWABLE_TYPE.ordinal()] = 5;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$com$dixa$messenger$ofs$AttributeValueType[AttributeValueType.INT_TYPE.ordinal()] = 6;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$com$dixa$messenger$ofs$AttributeValueType[AttributeValueType.FLOAT_TYPE.ordinal()] = 7;
        } catch (NoSuchFieldError e) {
        }
        try {
            // DIMENSION_TYPE takes 8, the highest case number, matching the eight constants set
            // here.
            $SwitchMap$com$dixa$messenger$ofs$AttributeValueType[AttributeValueType.DIMENSION_TYPE.ordinal()] = 8;
        } catch (NoSuchFieldError e) {
        }
    }
}
