package com.belretec.messenger.support;

import kotlin.enums.EnumEntries;

public enum LibraryLookupSource {
    FROM_DEPENDENCIES,
    FROM_CLASS_LOADER,
    FALLBACK;

    /**
     * ENTRIES follows declaration order, so reordering the constants changes their ordinals.
     */
    private static final EnumEntries ENTRIES = SavedStateUtils.enumEntries(values());
}
