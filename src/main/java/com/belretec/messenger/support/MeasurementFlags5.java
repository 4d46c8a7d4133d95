/*
 * Defines one boolean flag, created once at class load under the flag URI for the
 * com.google.android.gms.measurement package, with a default value of true.
 */
package com.belretec.messenger.support;

import android.net.Uri;

public final class MeasurementFlags5 implements FlagProvider {
    public static final Flag AD_ID_CONSENT_FLAG;

    static {
        Uri uri = FlagUri.forPackage("com.google.android.gms.measurement");
        AD_ID_CONSENT_FLAG = new CacheEditor(uri, "", "", true, true).createBooleanFlag("measurement.client.ad_id_consent_fix", true);
    }
}
