/*
 * Keeps a compact flag from the caller plus three child views found by id in the given item view,
 * looked up once at construction. The text id comes from the zendesk.chat R class and the other
 * two from the app's R class. findViewById returns null for an id the layout lacks, so any of the
 * three fields may be null.
 */
package com.belretec.messenger.support;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import zendesk.chat.R;

public final class BulletViewHolder extends androidx.recyclerview.widget.g {
    public static final int VIEW_TYPE;

    public final boolean compact;
    public final TextView text;
    public final ImageView bulletImage;
    public final TextView orderedText;

    static {
        VIEW_TYPE = 0;
    }

    public BulletViewHolder(View view, boolean z) {
        super(view);
        this.compact = z;
        this.text = (TextView) view.findViewById(R.id.text);
        this.bulletImage = (ImageView) view.findViewById(com.norrifen.app.android.lillydoonamesfinderapp.R.id.bulletImage);
        this.orderedText = (TextView) view.findViewById(com.norrifen.app.android.lillydoonamesfinderapp.R.id.orderedText);
    }
}
