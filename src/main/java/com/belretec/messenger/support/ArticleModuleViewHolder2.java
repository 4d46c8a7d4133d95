/*
 * Shows one article module in a list row: an icon image above a nested vertical list of the
 * module's blocks. The constructor looks up both child views once, and bindModule then loads the
 * icon and builds a new adapter for the nested list on every bind.
 */
package com.belretec.messenger.support;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.norrifen.app.android.lillydoonamesfinderapp.data.model.ArticleModule;

import zendesk.chat.R;
import kotlin.jvm.internal.Intrinsics;

public final class ArticleModuleViewHolder2 extends RecyclerView.ViewHolder {
    public static final int defaultPosition;
    public final RecyclerView blocksView;
    public final ImageView iconView;

    static {
        defaultPosition = 0;
    }

    /**
     * The checkNotNull calls throw at construction if the row layout lacks either view, so a
     * layout change surfaces here rather than at bind time.
     */
    public ArticleModuleViewHolder2(View view) {
        super(view);
        View findViewById = view.findViewById(R.id.icon);
        Intrinsics.checkNotNullExpressionValue(findViewById, "findViewById(...)");
        this.iconView = (ImageView) findViewById;
        View findViewById2 = view.findViewById(com.norrifen.app.android.lillydoonamesfinderapp.R.id.list);
        Intrinsics.checkNotNullExpressionValue(findViewById2, "findViewById(...)");
        this.blocksView = (RecyclerView) findViewById2;
    }

    public final void bindModule(ArticleModule articleModule) {
        ImageLoader imageLoader = ImageLoader.getInstance();
        String icon_url = articleModule.getIcon_url();
        // With no icon URL, null is passed to the loader instead of a built request.
        imageLoader.load(icon_url != null ? ComponentEnabler.create(300, icon_url) : null).intoView(this.iconView, new MultiRoleHandler(11, this));
        Context context = this.itemView.getContext();
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
        RecyclerView recyclerView = this.blocksView;
        // A fresh layout manager and adapter are created per bind, so a recycled row keeps nothing
        // from the module it showed before.
        recyclerView.setLayoutManager(linearLayoutManager);
        ItemDiffCallback itemDiffCallback = ArticleContentAdapter.imageDiffCallback;
        ListAdapterBase articleContentAdapter = new ArticleContentAdapter(itemDiffCallback, 5);
        articleContentAdapter.submitList(articleModule.getBlocks());
        recyclerView.setAdapter(articleContentAdapter);
    }
}
