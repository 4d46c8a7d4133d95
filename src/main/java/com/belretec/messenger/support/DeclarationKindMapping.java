/*
 * Maps each DeclarationKind ordinal to a case number for switch statements: 1 for CLASS, 2 for
 * PACKAGE and 3 for LOCAL. Every other constant keeps the array default of 0.
 */
package com.belretec.messenger.support;

public abstract class DeclarationKindMapping {
    public static final int[] $SwitchMap$com$dixa$messenger$ofs$DeclarationKind;

    static {
        int[] mapping = new int[DeclarationKind.values().length];
        // a constant missing at runtime is skipped
        try {
            mapping[DeclarationKind.CLASS.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            mapping[DeclarationKind.PACKAGE.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
        try {
            mapping[DeclarationKind.LOCAL.ordinal()] = 3;
        } catch (NoSuchFieldError e) {
        }
        $SwitchMap$com$dixa$messenger$ofs$DeclarationKind = mapping;
    }
}
