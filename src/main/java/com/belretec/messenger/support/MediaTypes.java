package com.belretec.messenger.support;

public abstract class MediaTypes {
    /**
     * Built once and shared. The three names are kept in the order given.
     */
    public static final JsonReaderOptions SUPPORTED_TYPES = JsonReaderOptions.of("nm", "mm", "hd");
}
