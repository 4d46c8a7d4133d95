/*
 * Six JSON names, matched by index 0 to 5 in this order.
 */
package com.belretec.messenger.support;

import com.squareup.moshi.JsonReader;

public abstract class FieldKeys {
    public static final JsonReader.Options KEYS = JsonReader.Options.of("s", "e", "o", "nm", "m", "hd");
}
