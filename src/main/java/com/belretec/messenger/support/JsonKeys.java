package com.belretec.messenger.support;

/**
 * Preselected key names for a JSON reader; TRANSFORM_KEYS keeps four, in order.
 */
public abstract class JsonKeys {
    public static final JsonReaderOptions ANIMATED_KEY = JsonReaderOptions.of("a");
    public static final JsonReaderOptions TRANSFORM_KEYS = JsonReaderOptions.of("fc", "sc", "sw", "t");
}
