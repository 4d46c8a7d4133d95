package com.belretec.messenger.support;

import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Written: androidx's ListAdapter under the name the app's list adapters extend (raw in the Java
 * adapters, with its type arguments in the Kotlin ones), built from the item callback that tells
 * their items apart.
 */
public abstract class ListAdapterBase<T, VH extends RecyclerView.ViewHolder> extends ListAdapter<T, VH> {
    public ListAdapterBase(DiffUtil.ItemCallback<T> diffCallback) {
        super(diffCallback);
    }
}
