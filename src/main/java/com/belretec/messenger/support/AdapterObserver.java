/*
 * Holds an adapter together with a scroll callback, a FragmentStore built over the data source,
 * and a converter, and caches the adapter's item count at construction.
 */
package com.belretec.messenger.support;

public final class AdapterObserver {

    public final androidx.recyclerview.widget.c adapter;
    public final MapDelegateHolder callback;
    public final FragmentStore viewTypeLookup;
    public final TimeConverter stableIdLookup;
    public int itemCount;

    public AdapterObserver(androidx.recyclerview.widget.c adapter, MapDelegateHolder scrollCallback, DataSource dataSource, TimeConverter owner) {
        NestedDataObserver observer = new NestedDataObserver(1, this);
        this.adapter = adapter;
        this.callback = scrollCallback;
        this.viewTypeLookup = new FragmentStore(dataSource, this);
        this.stableIdLookup = owner;
        this.itemCount = adapter.getItemCount();
        // The observer is registered last, after every field including itemCount has been
        // assigned, because it was given this instance.
        adapter.registerAdapterDataObserver(observer);
    }
}
