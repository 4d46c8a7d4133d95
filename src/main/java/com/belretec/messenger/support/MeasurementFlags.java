/*
 * Declares two measurement flags at class load: a boolean flag with default false, kept in
 * increaseParamLengths, and a long flag with default 0 whose handle is not kept.
 */
package com.belretec.messenger.support;

import android.net.Uri;

public final class MeasurementFlags implements FlagSource {
    public static final Flag increaseParamLengths;

    static {
        Uri uri = FlagUri.of("com.google.android.gms.measurement");
        CacheEditor flagFactory = new CacheEditor(uri, "", "", true, true);
        increaseParamLengths = flagFactory.defineBoolean("measurement.increase_param_lengths", false);
        flagFactory.defineLong("measurement.id.increase_param_lengths", 0L);
    }
}
