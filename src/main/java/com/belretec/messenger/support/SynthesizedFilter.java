package com.belretec.messenger.support;

public enum SynthesizedFilter {
    ALL,
    ONLY_NON_SYNTHESIZED,
    NONE;

    private static final EnumEntries ENTRIES = SavedStateUtils.enumEntries(values());
}
