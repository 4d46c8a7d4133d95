package com.belretec.messenger.support;

import kotlin.enums.EnumEntries;

public enum ContentType {
    POST,
    STORY,
    A4;

    private static final EnumEntries entries = SavedStateUtils.enumEntries(values());

    public static EnumEntries getEntries() {
        return entries;
    }
}
