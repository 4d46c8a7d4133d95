/*
 * Binds one cell of a photo list. Position 0 shows a separate first-item layout, and every other
 * position shows a photo loaded from its URL or, lacking one, from its bitmap. Each bind also
 * animates the cell and installs a click listener that hands the event to the owning
 * SelectPhotoFragment.
 */
package com.belretec.messenger.support;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.norrifen.app.android.lillydoonamesfinderapp.R;
import kotlin.jvm.internal.Intrinsics;

public final class PhotoViewHolder extends RecyclerView.ViewHolder {
    public static final int TYPE_FIRST;
    public final RelativeLayout firstItemHolder;
    public final RelativeLayout imageItem;
    public final ImageView mainImage;

    public PhotoViewHolder(View v) {
        super(v);
        // Each lookup fails fast through the null check if the layout lacks the id, instead of
        // failing later during bind.
        View findViewById = v.findViewById(R.id.firstItemHolder);
        Intrinsics.checkNotNullExpressionValue(findViewById, "findViewById(...)");
        this.firstItemHolder = (RelativeLayout) findViewById;
        View findViewById2 = v.findViewById(R.id.mainImage);
        Intrinsics.checkNotNullExpressionValue(findViewById2, "findViewById(...)");
        this.mainImage = (ImageView) findViewById2;
        View findViewById3 = v.findViewById(R.id.imageItem);
        Intrinsics.checkNotNullExpressionValue(findViewById3, "findViewById(...)");
        this.imageItem = (RelativeLayout) findViewById3;
    }

    public final void bind(int i, PhotoBundle photo, SelectPhotoFragment onPhotoClickListener) {
        Intrinsics.checkNotNullParameter(onPhotoClickListener, "onPhotoClickListener");
        View itemView = this.itemView;
        Intrinsics.checkNotNullExpressionValue(itemView, "itemView");
        AnimationHelper.animateItem(itemView);
        RelativeLayout relativeLayout = this.firstItemHolder;
        RelativeLayout relativeLayout2 = this.imageItem;
        // Both layouts get their visibility set on every bind, since a recycled holder keeps
        // whatever the previous position left; 0 is VISIBLE and 8 is GONE.
        if (i == 0) {
            relativeLayout.setVisibility(0);
            relativeLayout2.setVisibility(8);
            this.itemView.setOnClickListener(new PhotoClickDispatcher(onPhotoClickListener, 0));
            return;
        }
        relativeLayout.setVisibility(8);
        relativeLayout2.setVisibility(0);
        if ((photo != null ? photo.photoUrl : null) != null) {
            ImageLoader.getInstance().load(photo.photoUrl).into(this.mainImage, null);
        } else {
            // A null photo, or one with neither URL nor bitmap, passes a null bitmap here.
            this.mainImage.setImageBitmap(photo != null ? photo.bitmap : null);
        }
        this.itemView.setOnClickListener(new ClickDispatcher(onPhotoClickListener, 21, photo));
    }

    static {
        // Holds 0, the same position that bind treats as the first item.
        TYPE_FIRST = 0;
    }
}
