/*
 * Builds a table from each ValueKind ordinal to a case number from 1 to 13: BYTE 1, CHAR 2, SHORT
 * 3, INT 4, LONG 5, FLOAT 6, DOUBLE 7, BOOLEAN 8, STRING 9, CLASS 10, ENUM 11, ANNOTATION 12,
 * ARRAY 13. A switch indexes the array by ordinal and branches on these numbers, which hold even
 * if the enum's declaration order changes.
 */
package com.belretec.messenger.support;

public abstract class ValueKindSwitchMap {
    public static final int[] $SwitchMap$com$dixa$messenger$ofs$ValueKind;

    static {
        // Sized from values() when the class initializes, so any constant not listed keeps slot 0,
        // which matches no case.
        int[] iArr = new int[ValueKind.values().length];
        // Each catch lets a constant missing at run time leave its slot 0 instead of failing the
        // whole static initializer.
        try {
            iArr[ValueKind.BYTE.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            iArr[ValueKind.CHAR.ordinal()] = 2;
        } catch (NoSuchFieldError e2) {
        }
        try {
            iArr[ValueKind.SHORT.ordinal()] = 3;
        } catch (NoSuchFieldError e3) {
        }
        try {
            iArr[ValueKind.INT.ordinal()] = 4;
        } catch (NoSuchFieldError e4) {
        }
        try {
            iArr[ValueKind.LONG.ordinal()] = 5;
        } catch (NoSuchFieldError e5) {
        }
        try {
            iArr[ValueKind.FLOAT.ordinal()] = 6;
        } catch (NoSuchFieldError e6) {
        }
        try {
            iArr[ValueKind.DOUBLE.ordinal()] = 7;
        } catch (NoSuchFieldError e7) {
        }
        try {
            iArr[ValueKind.BOOLEAN.ordinal()] = 8;
        } catch (NoSuchFieldError e8) {
        }
        try {
            iArr[ValueKind.STRING.ordinal()] = 9;
        } catch (NoSuchFieldError e9) {
        }
        try {
            iArr[ValueKind.CLASS.ordinal()] = 10;
        } catch (NoSuchFieldError e10) {
        }
        try {
            iArr[ValueKind.ENUM.ordinal()] = 11;
        } catch (NoSuchFieldError e11) {
        }
        try {
            iArr[ValueKind.ANNOTATION.ordinal()] = 12;
        } catch (NoSuchFieldError e12) {
        }
        try {
            iArr[ValueKind.ARRAY.ordinal()] = 13;
        } catch (NoSuchFieldError e13) {
        }
        // The field is set only after every slot has been tried, so readers never see a partly
        // filled table.
        $SwitchMap$com$dixa$messenger$ofs$ValueKind = iArr;
    }
}
