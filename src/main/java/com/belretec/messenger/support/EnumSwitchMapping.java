/*
 * Maps each KeyPrefixType ordinal to a fixed case number (LEGACY 1, CRUNCHY 2, TINK 3, RAW 4) for
 * switching on that enum.
 */
package com.belretec.messenger.support;

public abstract class EnumSwitchMapping {
    public static final int[] $SwitchMap$com$dixa$messenger$ofs$KeyPrefixType = new int[KeyPrefixType.values().length];

    static {
        // Each store has its own try, so a constant missing at run time leaves only its slot at 0
        // while the others are still filled.
        try {
            $SwitchMap$com$dixa$messenger$ofs$KeyPrefixType[KeyPrefixType.LEGACY.ordinal()] = 1;
        } catch (NoSuchFieldError unused) {
        }
        try {
            $SwitchMap$com$dixa$messenger$ofs$KeyPrefixType[KeyPrefixType.CRUNCHY.ordinal()] = 2;
        } catch (NoSuchFieldError unused2) {
        }
        try {
            $SwitchMap$com$dixa$messenger$ofs$KeyPrefixType[KeyPrefixType.TINK.ordinal()] = 3;
        } catch (NoSuchFieldError unused3) {
        }
        try {
            $SwitchMap$com$dixa$messenger$ofs$KeyPrefixType[KeyPrefixType.RAW.ordinal()] = 4;
        } catch (NoSuchFieldError unused4) {
        }
    }
}
