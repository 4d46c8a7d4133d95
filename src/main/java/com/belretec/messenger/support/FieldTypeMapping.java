/*
 * Builds a lookup table from the ordinal of each field-type constant to a fixed case number from 1
 * to 17, so switches can branch on stable numbers even if the enum's constants are reordered. The
 * table is filled once, when the class is initialized.
 */
package com.belretec.messenger.support;

public abstract class FieldTypeMapping
{
    /**
     * Sized to the enum's constant count at runtime. Any ordinal not assigned below stays 0, which
     * matches no case.
     */
    public static final int[] $SwitchMap$com$dixa$messenger$ofs$ProtoFieldType = new int[ProtoFieldType.values().length];

    static {
        // Each assignment sits in its own try, so a constant missing at runtime (NoSuchFieldError)
        // only leaves its slot at 0 instead of failing class initialization.
        try {
            // Case numbers follow the alphabetical order of the constant names, from BOOL = 1
            // through UINT64 = 17.
            $SwitchMap$com$dixa$messenger$ofs$ProtoFieldType[ProtoFieldType.BOOL.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$dixa$messenger$ofs$ProtoFieldType[ProtoFieldType.BYTES.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$dixa$messenger$ofs$ProtoFieldType[ProtoFieldType.DOUBLE.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$dixa$messenger$ofs$ProtoFieldType[ProtoFieldType.ENUM.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$dixa$messenger$ofs$ProtoFieldType[ProtoFieldType.FIXED32.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$dixa$messenger$ofs$ProtoFieldType[ProtoFieldType.FIXED64.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$dixa$messenger$ofs$ProtoFieldType[ProtoFieldType.FLOAT.ordinal()] = 7;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$dixa$messenger$ofs$ProtoFieldType[ProtoFieldType.INT32.ordinal()] = 8;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$dixa$messenger$ofs$ProtoFieldType[ProtoFieldType.INT64.ordinal()] = 9;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$dixa$messenger$ofs$ProtoFieldType[ProtoFieldType.MESSAGE.ordinal()] = 10;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$dixa$messenger$ofs$ProtoFieldType[ProtoFieldType.SFIXED32.ordinal()] = 11;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$dixa$messenger$ofs$ProtoFieldType[ProtoFieldType.SFIXED64.ordinal()] = 12;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$dixa$messenger$ofs$ProtoFieldType[ProtoFieldType.SINT32.ordinal()] = 13;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$dixa$messenger$ofs$ProtoFieldType[ProtoFieldType.SINT64.ordinal()] = 14;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$dixa$messenger$ofs$ProtoFieldType[ProtoFieldType.STRING.ordinal()] = 15;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$dixa$messenger$ofs$ProtoFieldType[ProtoFieldType.UINT32.ordinal()] = 16;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$dixa$messenger$ofs$ProtoFieldType[ProtoFieldType.UINT64.ordinal()] = 17;
        } catch (NoSuchFieldError e) {}
    }
}
