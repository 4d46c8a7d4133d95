/*
 * RecyclerView view holder that looks up an icon, a text view and a surrounding relative layout
 * once, when the row view is created, so binding code can use the stored fields directly.
 */
package com.belretec.messenger.support;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import zendesk.chat.R;
import kotlin.jvm.internal.Intrinsics;

public final class FramedIconTextViewHolder extends RecyclerView.ViewHolder {
    public static final int DEFAULT_INDEX = 0;
    public final ImageView iconView;
    public final TextView textView;
    public final RelativeLayout holderLayout;

    public FramedIconTextViewHolder(View itemView) {
        super(itemView);

        View findViewById = itemView.findViewById(R.id.icon);
        // Throws if the inflated row lacks this id, so a wrong layout fails here instead of at
        // bind time.
        Intrinsics.checkNotNullExpressionValue(findViewById, "findViewById(...)");
        this.iconView = (ImageView) findViewById;
        View findViewById2 = itemView.findViewById(R.id.text);
        Intrinsics.checkNotNullExpressionValue(findViewById2, "findViewById(...)");
        this.textView = (TextView) findViewById2;
        // This id comes from a different R class than the icon and text ids above.
        View findViewById3 = itemView.findViewById(com.norrifen.app.android.lillydoonamesfinderapp.R.id.holder);
        Intrinsics.checkNotNullExpressionValue(findViewById3, "findViewById(...)");
        this.holderLayout = (RelativeLayout) findViewById3;
    }
}
