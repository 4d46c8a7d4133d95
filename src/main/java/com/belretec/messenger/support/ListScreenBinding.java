/*
 * Holds the views of a list screen under a root RelativeLayout: accept and reject buttons, a
 * RecyclerView, an empty-state layout and a swipe-to-refresh container. getView returns that root
 * for every variant.
 */
package com.belretec.messenger.support;

import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

public final class ListScreenBinding implements ViewProvider {
    // layout variant this binding was created for
    public final int variant;
    public final Button acceptButton;
    public final RelativeLayout emptyView;
    public final Button rejectButton;
    public final RecyclerView recyclerView;
    public final RelativeLayout root;
    public final SwipeRefreshLayout swipeRefreshLayout;

    /**
     * Arguments run root, accept, reject, list, empty view, refresh container, variant, which
     * differs from the field order above.
     */
    public ListScreenBinding(RelativeLayout root, Button acceptButton, Button rejectButton, RecyclerView recyclerView, RelativeLayout emptyView, SwipeRefreshLayout swipeRefreshLayout, int variant) {
        this.variant = variant;
        this.root = root;
        this.acceptButton = acceptButton;
        this.rejectButton = rejectButton;
        this.recyclerView = recyclerView;
        this.emptyView = emptyView;
        this.swipeRefreshLayout = swipeRefreshLayout;
    }

    @Override // com.belretec.messenger.support.ViewProvider
    public final View getView() {
        switch (this.variant) {
            case 0:
                return this.root;
            default:
                return this.root;
        }
    }
}
