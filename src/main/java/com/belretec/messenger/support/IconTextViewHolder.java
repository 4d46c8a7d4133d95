/*
 * Holds the icon image and text label of one recycler row. Both views are looked up once when the
 * holder is built, so binding a row does not search the view tree again.
 */
package com.belretec.messenger.support;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import zendesk.chat.R;
import kotlin.jvm.internal.Intrinsics;

public final class IconTextViewHolder extends RecyclerView.ViewHolder {
    public static final int ITEM_TYPE = 0;
    public final ImageView icon;
    public final TextView text;

    public IconTextViewHolder(View view) {
        super(view);
        // The null check throws if the row layout lacks the id, and the cast throws if the found
        // view has another type.
        View findViewById = view.findViewById(R.id.icon);
        Intrinsics.checkNotNullExpressionValue(
                findViewById,
                "findViewById(...)");
        this.icon = (ImageView) findViewById;
        View findViewById2 = view.findViewById(R.id.text);
        Intrinsics.checkNotNullExpressionValue(
                findViewById2,
                "findViewById(...)");
        this.text = (TextView) findViewById2;
    }
}
