package com.belretec.messenger.support;

public abstract class SvgKeys {
    /**
     * Names are kept in a fixed order, so reordering changes each name's position.
     */
    public static final JsonReaderOptions ATTRIBUTE_NAMES = JsonReaderOptions.of("ch", "size", "w", "style", "fFamily", "data");
    public static final JsonReaderOptions SHAPE_NAMES = JsonReaderOptions.of("shapes");
}
