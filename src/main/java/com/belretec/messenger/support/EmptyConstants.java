package com.belretec.messenger.support;

public abstract class EmptyConstants {
    public static final JsonReaderOptions EMPTY = JsonReaderOptions.of("", "", "", "");
}
