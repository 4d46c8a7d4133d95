/*
 * Prebuilt Moshi option sets for matching JSON keys: six attribute names and the single shapes
 * key.
 */
package com.belretec.messenger.support;

import com.squareup.moshi.JsonReader;

public abstract class SvgKeys {
    public static final JsonReader.Options ATTRIBUTE_NAMES = JsonReader.Options.of("ch", "size", "w", "style", "fFamily", "data");
    public static final JsonReader.Options SHAPE_NAMES = JsonReader.Options.of("shapes");
}
