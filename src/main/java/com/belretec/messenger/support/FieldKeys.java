package com.belretec.messenger.support;

public abstract class FieldKeys {
    public static final JsonReaderOptions KEYS = JsonReaderOptions.of("s", "e", "o", "nm", "m", "hd");
}
