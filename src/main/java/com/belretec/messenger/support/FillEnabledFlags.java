package com.belretec.messenger.support;

public abstract class FillEnabledFlags {
    public static final JsonReaderOptions FILL_ENABLED = JsonReaderOptions.of("", "", "", "fillEnabled", "", "");
}
