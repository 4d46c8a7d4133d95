/*
 * Moshi key options for reading font objects; selectName returns indexes 0 to 3 in the listed
 * order.
 */
package com.belretec.messenger.support;

import com.squareup.moshi.JsonReader;

public abstract class FontKeys {
    public static final JsonReader.Options fontKeys = JsonReader.Options.of("fFamily", "fName", "fStyle", "ascent");
}
