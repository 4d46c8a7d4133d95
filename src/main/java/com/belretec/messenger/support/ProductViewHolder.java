/*
 * Row holder for a product entry that finds its image, name and description views once at
 * construction. Each lookup is null-checked immediately, so a layout missing any of the three ids
 * fails when the holder is built rather than when it is bound.
 */
package com.belretec.messenger.support;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.norrifen.app.android.lillydoonamesfinderapp.R;
import kotlin.jvm.internal.Intrinsics;

public final class ProductViewHolder extends RecyclerView.ViewHolder {
    public static final int DEFAULT_TYPE = 0;
    public final TextView productDescription;
    public final TextView productName;
    public final ImageView productImage;

    public ProductViewHolder(View view) {
        super(view);
        View findViewById = view.findViewById(R.id.productImage);
        Intrinsics.checkNotNullExpressionValue(findViewById, "findViewById(...)");
        productImage = (ImageView) findViewById;
        View findViewById2 = view.findViewById(R.id.productName);
        Intrinsics.checkNotNullExpressionValue(findViewById2, "findViewById(...)");
        productName = (TextView) findViewById2;
        View findViewById3 = view.findViewById(R.id.productDescription);
        Intrinsics.checkNotNullExpressionValue(findViewById3, "findViewById(...)");
        productDescription = (TextView) findViewById3;
    }
}
