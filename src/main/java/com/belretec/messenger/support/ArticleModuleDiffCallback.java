package com.belretec.messenger.support;

import androidx.recyclerview.widget.DiffUtil;

/**
 * Written: the item callback the store finder's list adapters are built from. Its callers hold
 * data-class models (GroupedRetailers, Retailer), so an item is the same when it is equal.
 */
public final class ArticleModuleDiffCallback extends DiffUtil.ItemCallback<Object> {
    public static final ArticleModuleDiffCallback INSTANCE = new ArticleModuleDiffCallback();
    public static final ArticleModuleDiffCallback DIFF_CALLBACK = INSTANCE;

    public ArticleModuleDiffCallback() {
    }

    /** The album's photos (AlbumPhotoAdapter, kind 12) are told apart the same way. */
    public ArticleModuleDiffCallback(int kind) {
    }

    @Override
    public boolean areItemsTheSame(Object oldItem, Object newItem) {
        return oldItem.equals(newItem);
    }

    @Override
    public boolean areContentsTheSame(Object oldItem, Object newItem) {
        return oldItem.equals(newItem);
    }
}
