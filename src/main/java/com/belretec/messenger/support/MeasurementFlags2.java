/*
 * Declares one boolean flag in the com.google.android.gms.measurement package's flag cache,
 * defaulting to false and created once by the static initializer.
 */
package com.belretec.messenger.support;

import android.net.Uri;

public final class MeasurementFlags2 implements FlagSource {
    public static final Flag collectionFlag;

    static {
        Uri uri = FlagUri.forPackage("com.google.android.gms.measurement");
        collectionFlag = new CacheEditor(uri, "", "", true, true).booleanFlag("measurement.collection.service.update_with_analytics_fix", false);
    }
}
