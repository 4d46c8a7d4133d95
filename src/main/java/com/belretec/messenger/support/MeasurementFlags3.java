/*
 * Calls the flag methods of one editor, bound to the measurement package URI, for four keys with
 * their defaults, once, when the class loads. Only the campaign flag's result is kept in a field;
 * the results of the other three calls are discarded.
 */
package com.belretec.messenger.support;

import android.net.Uri;

public final class MeasurementFlags3 implements FlagsProvider {
    public static final Flag campaignFlag;

    static {
        Uri uri = FlagUri.forPackage("com.google.android.gms.measurement");
        CacheEditor editor = new CacheEditor(uri, "", "", true, true);
        editor.booleanFlag("measurement.sdk.collection.enable_extend_user_property_size", true);
        editor.booleanFlag("measurement.sdk.collection.last_deep_link_referrer2", true);
        campaignFlag = editor.booleanFlag("measurement.sdk.collection.last_deep_link_referrer_campaign2", false);
        editor.longFlag("measurement.id.sdk.collection.last_deep_link_referrer2", 0L);
    }
}
