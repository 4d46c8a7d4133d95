/*
 * Prebuilt Moshi option set for matching the JSON names nm, mm and hd.
 */
package com.belretec.messenger.support;

import com.squareup.moshi.JsonReader;

public abstract class MediaTypes {
    public static final JsonReader.Options SUPPORTED_TYPES = JsonReader.Options.of("nm", "mm", "hd");
}
