/*
 * Holds the views of one RecyclerView row, looked up once by id in the constructor so binding code
 * can reuse them without searching again. Each lookup is null-checked, so an item layout missing
 * any of the five ids fails here with an exception whose message names that lookup.
 */
package com.belretec.messenger.support;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.norrifen.app.android.lillydoonamesfinderapp.R;
import kotlin.jvm.internal.Intrinsics;

public final class NumberedImageViewHolder extends RecyclerView.ViewHolder {
    public final TextView numberText;
    public final View groupView;
    /**
     * imageView and captureView stay plain Views, while numberText and image are cast to their
     * widget types.
     */
    public final View imageView;
    public final View captureView;

    public final ImageView image;

    public NumberedImageViewHolder(View itemView) {
        super(itemView);

        View viewById = itemView.findViewById(R.id.tv_num);
        Intrinsics.checkNotNullExpressionValue(viewById, "itemView.findViewById(R.id.tv_num)");
        // A view of another type under this id throws ClassCastException.
        this.numberText = (TextView) viewById;
        View viewById2 = itemView.findViewById(R.id.v_group);
        Intrinsics.checkNotNullExpressionValue(viewById2, "itemView.findViewById(R.id.v_group)");
        this.groupView = viewById2;
        View viewById3 = itemView.findViewById(R.id.image_view);
        Intrinsics.checkNotNullExpressionValue(viewById3, "itemView.findViewById(R.id.image_view)");
        this.imageView = viewById3;
        View viewById4 = itemView.findViewById(R.id.capture_view);
        Intrinsics.checkNotNullExpressionValue(viewById4, "itemView.findViewById(R.id.capture_view)");
        this.captureView = viewById4;
        View viewById5 = itemView.findViewById(R.id.img_image);
        Intrinsics.checkNotNullExpressionValue(viewById5, "itemView.findViewById(R.id.img_image)");
        this.image = (ImageView) viewById5;
    }
}
