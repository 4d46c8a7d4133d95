/*
 * RecyclerView holder that looks up the image view once when it is built. On bind, it loads an
 * article's image into that view through the shared image loader, with a view transformation
 * attached.
 */
package com.belretec.messenger.support;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.norrifen.app.android.lillydoonamesfinderapp.data.model.ArticleModule;

import zendesk.chat.R;
import kotlin.jvm.internal.Intrinsics;

public final class ArticleImageViewHolder extends RecyclerView.ViewHolder {
    public static final int viewType = 0;
    public final ImageView imageView;

    public ArticleImageViewHolder(View view) {
        super(view);
        View findViewById = view.findViewById(R.id.image);
        // Throws at construction if the layout has no image view, instead of failing later during
        // bind.
        Intrinsics.checkNotNullExpressionValue(findViewById, "findViewById(...)");
        this.imageView = (ImageView) findViewById;
    }

    public final void bindImage(ArticleModule articleModule) {
        String imageUrl = articleModule.getImage_url();
        // A null URL reaches the loader as null. Otherwise the URL goes through
        // ComponentEnabler.withWidth with a width of 500 first.
        ImageRequestBuilder g = ImageLoader.get().load(imageUrl != null ? ComponentEnabler.withWidth(500, imageUrl) : null);
        ImageView imageView = this.imageView;
        Intrinsics.checkNotNullParameter(imageView, "imageView");
        g.addTransformation(new ImageViewTransformation(imageView));
        g.intoView(imageView, null);
    }
}
