/*
 * Precomputed Moshi option sets that let a JsonReader match key names by their index instead of
 * comparing strings.
 */
package com.belretec.messenger.support;

import com.squareup.moshi.JsonReader;

public abstract class JsonKeys {
    public static final JsonReader.Options ANIMATED_KEY = JsonReader.Options.of("a");
    public static final JsonReader.Options TRANSFORM_KEYS = JsonReader.Options.of("fc", "sc", "sw", "t");
}
