/*
 * Static pass-throughs to Android builder setters. One marks a JobInfo.Builder as expedited; the
 * others create a ContentInfo.Builder from clip data and a source, then set its flags, link URI or
 * extras.
 */
package com.belretec.messenger.support;

import android.app.job.JobInfo;
import android.content.ClipData;
import android.net.Uri;
import android.os.Bundle;
import android.view.ContentInfo;

public abstract class ContentInfoBuilders {
    /**
     * JobInfo.Builder.setExpedited and ContentInfo both exist only from API 31, so callers on
     * older SDK levels must not reach these methods.
     */
    public static void applyExpedited(JobInfo.Builder builder) {
        builder.setExpedited(true);
    }

    public static ContentInfo.Builder newContentInfoBuilder(ClipData clipData, int source) {
        return new ContentInfo.Builder(clipData, source);
    }

    public static void applyFlags(ContentInfo.Builder builder, int flags) {
        builder.setFlags(flags);
    }

    public static void applyLinkUri(ContentInfo.Builder builder, Uri uri) {
        builder.setLinkUri(uri);
    }

    public static void applyExtras(ContentInfo.Builder builder, Bundle bundle) {
        builder.setExtras(bundle);
    }
}
