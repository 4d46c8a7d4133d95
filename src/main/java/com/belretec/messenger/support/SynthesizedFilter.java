package com.belretec.messenger.support;

import kotlin.enums.EnumEntries;

public enum SynthesizedFilter {
    ALL,
    ONLY_NON_SYNTHESIZED,
    NONE;

    private static final EnumEntries ENTRIES = SavedStateUtils.enumEntries(values());
}
