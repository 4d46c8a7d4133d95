/*
 * Holds a content Uri together with the Context used to reach it and a display name. It also holds
 * an isImage flag, computed once in the constructor by testing a MIME type string for the image/
 * prefix.
 */
package com.belretec.messenger.support;

import android.content.Context;
import android.net.Uri;

public final class DocumentSource {
    public static final int DEFAULT_FLAGS;
    public final Context context;
    public final String displayName;
    public final boolean isImage;
    public final Uri uri;

    static {
        DEFAULT_FLAGS = 0;
        ListUtils.newList(new String[]{"document_id", "_id"});
    }

    public DocumentSource(Context context, Uri uri, String str) {
        this.context = context;
        this.uri = uri;
        this.displayName = str;
        "vnd.android.document/directory".equals("image/any");
        this.isImage = StringUtils2.startsWith("image/any", "image/", false);
        StringUtils2.startsWith("image/any", "video/", false);
    }
}
