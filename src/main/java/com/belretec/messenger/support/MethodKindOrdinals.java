/*
 * Lookup table sized to MethodKind.values(). It maps the PROPERTY_GETTER, PROPERTY_SETTER and
 * PROPERTY ordinals to case numbers 1, 2 and 3, with 0 for any other constant.
 */
package com.belretec.messenger.support;

public abstract class MethodKindOrdinals {
    public static final int[] $SwitchMap$com$dixa$messenger$ofs$MethodKind;

    static {
        int[] iArr = new int[MethodKind.values().length];
        // A constant absent at run time raises NoSuchFieldError, which is caught so that its slot
        // stays 0.
        try {
            iArr[MethodKind.PROPERTY_GETTER.ordinal()] = 1;
        } catch (NoSuchFieldError unused) {
        }
        try {
            iArr[MethodKind.PROPERTY_SETTER.ordinal()] = 2;
        } catch (NoSuchFieldError unused2) {
        }
        try {
            iArr[MethodKind.PROPERTY.ordinal()] = 3;
        } catch (NoSuchFieldError unused3) {
        }
        $SwitchMap$com$dixa$messenger$ofs$MethodKind = iArr;
    }
}
