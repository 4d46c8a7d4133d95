/*
 * Declares measurement flags once, at class load, through a CacheEditor on a content URI. Two
 * boolean flags default to false and are kept in static fields; a long flag defaults to 0.
 */
package com.belretec.messenger.support;

import android.net.Uri;

public final class GbraidFlags implements GbraidFlagProvider {
    public static final Flag gbraidClientDevFlag;
    public static final Flag gbraidServiceFlag;

    static {
        Uri uri = FlagUri.contentUri("com.google.android.gms.measurement");
        CacheEditor editor = new CacheEditor(uri, "", "", true, true);
        gbraidClientDevFlag = editor.createBooleanFlag("measurement.gbraid_campaign.gbraid.client.dev", false);
        gbraidServiceFlag = editor.createBooleanFlag("measurement.gbraid_campaign.gbraid.service", false);
        editor.createLongFlag("measurement.id.gbraid_campaign.service", 0L);
    }
}
