/*
 * Shared Moshi JsonReader.Options of four names, built once for key matching.
 */
package com.belretec.messenger.support;

import com.squareup.moshi.JsonReader;

public abstract class EmptyConstants {
    public static final JsonReader.Options EMPTY = JsonReader.Options.of("", "", "", "");
}
