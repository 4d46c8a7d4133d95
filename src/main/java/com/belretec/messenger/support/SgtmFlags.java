/*
 * Defines three boolean flags read from the Phenotype namespace of the
 * com.google.android.gms.measurement package, each defaulting to false. All three are built once
 * in the static initializer, so they exist as soon as the class loads.
 */
package com.belretec.messenger.support;

import android.net.Uri;
import kotlinx.coroutines.flow.Flow;

public final class SgtmFlags implements SyncOptions {

    public static final Flow sgtmClientDev;
    public static final Flow sgtmPreviewModeEnabled;
    public static final Flow sgtmService;

    static {
        Uri uri = PhenotypeUris.forPackage("com.google.android.gms.measurement");
        // All three flags are created from this one FlagUri and so resolve against the same
        // package URI.
        FlagUri flagUri = new FlagUri(uri, "", "", true, true);
        sgtmClientDev = flagUri.createBooleanFlag("measurement.sgtm.client.dev", false);
        sgtmPreviewModeEnabled = flagUri.createBooleanFlag("measurement.sgtm.preview_mode_enabled.dev", false);
        sgtmService = flagUri.createBooleanFlag("measurement.sgtm.service", false);
    }
}
