/*
 * Holds MediaStore's external images content URI as a constant; class initialization fails with a
 * null-check error if the platform value is null.
 */
package com.belretec.messenger.support;

import android.net.Uri;
import android.provider.MediaStore;
import kotlin.jvm.internal.Intrinsics;

public abstract class MediaUris {
    public static final Uri IMAGES_URI;

    static {
        Uri EXTERNAL_CONTENT_URI = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
        Intrinsics.checkNotNullExpressionValue(EXTERNAL_CONTENT_URI, "MediaStore.Images.Media.EXTERNAL_CONTENT_URI");
        IMAGES_URI = EXTERNAL_CONTENT_URI;
    }
}
