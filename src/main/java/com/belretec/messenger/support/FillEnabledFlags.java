/*
 * Holds one Moshi name table for JsonReader.selectName, in which the key fillEnabled matches index
 * 3.
 */
package com.belretec.messenger.support;

import com.squareup.moshi.JsonReader;

public abstract class FillEnabledFlags {
    public static final JsonReader.Options FILL_ENABLED = JsonReader.Options.of("", "", "", "fillEnabled", "", "");
}
