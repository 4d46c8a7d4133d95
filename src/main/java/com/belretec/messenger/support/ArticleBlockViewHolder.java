/*
 * Shows one article block as a row holding a nested list: bind builds a new ArticleAdapter from
 * the flag, gives the inner RecyclerView a vertical LinearLayoutManager and that adapter, then
 * submits the block's items. The inner list is looked up once, when the holder is constructed.
 */
package com.belretec.messenger.support;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.norrifen.app.android.lillydoonamesfinderapp.R;
import com.norrifen.app.android.lillydoonamesfinderapp.data.model.ArticleBlock;

import java.util.List;
import kotlin.jvm.internal.Intrinsics;

public final class ArticleBlockViewHolder extends RecyclerView.ViewHolder {
    public static final int DEFAULT_VIEW_TYPE = 0;
    public ArticleAdapter adapter;
    /**
     * This initializer runs after the super constructor has set itemView, so the lookup searches
     * the row passed in; bind needs this view to exist.
     */
    public final RecyclerView list = ((RecyclerView) this.itemView.findViewById(R.id.list));

    public ArticleBlockViewHolder(View view) {
        super(view);
    }

    public final void bind(ArticleBlock articleBlock, boolean flag) {
        // Each bind makes a fresh adapter, so nothing from a block shown earlier in a reused
        // holder carries over.
        this.adapter = new ArticleAdapter(flag);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this.itemView.getContext());
        RecyclerView recyclerView = this.list;
        recyclerView.setLayoutManager(linearLayoutManager);
        ArticleAdapter articleAdapter = this.adapter;
        // The adapter was assigned just above, so the branches that throw are not reached in
        // practice.
        if (articleAdapter != null) {
            recyclerView.setAdapter(articleAdapter);
            ArticleAdapter articleAdapter2 = this.adapter;
            if (articleAdapter2 != null) {
                articleAdapter2.submitList((List) articleBlock.getItems());
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("adapter");
                throw null;
            }
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("adapter");
            throw null;
        }
    }
}
