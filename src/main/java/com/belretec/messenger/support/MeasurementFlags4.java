/*
 * Builds one static boolean flag at class load, registered under the parsed measurement URI with
 * false as its default.
 */
package com.belretec.messenger.support;

import android.net.Uri;

public final class MeasurementFlags4 implements MeasurementFlagProvider {
    public static final Flag disableNpaFlag;

    static {
        Uri uri = FlagUri.parse("com.google.android.gms.measurement");
        disableNpaFlag =
                new FlagBuilder(uri, "", "", true, true).flagFactory(
                        "measurement.disable_npa_for_dasher_and_unicorn", false);
    }
}
