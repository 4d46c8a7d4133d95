/*
 * Holds a list row's ImageView, looked up once by the image id when the holder is created, so
 * binding code can reach it without repeated lookups.
 */
package com.belretec.messenger.support;

import kotlin.jvm.internal.Intrinsics;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import zendesk.chat.R;

public final class ImageViewHolder extends RecyclerView.ViewHolder {
    public static final int viewType = 0;
    public final ImageView imageView;

    public ImageViewHolder(View view) {
        super(view);
        View found = view.findViewById(R.id.image);
        Intrinsics.checkNotNullExpressionValue(found, "findViewById(...)");
        this.imageView = (ImageView) found;
    }
}
