/*
 * Holds a screen's root layout, container, back button and recycler view, and exposes the root
 * layout as its view.
 */
package com.belretec.messenger.support;

import android.view.View;
import android.widget.ImageButton;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

public final class PreviousConversationsBinding implements ViewProvider  {
    public final ImageButton backButton;
    public final ConstraintLayout container;
    public final RecyclerView recyclerView;
    public final ConstraintLayout root;
    /**
     * rootView is stored as root, which getView returns; the other views are stored as passed.
     */
    public PreviousConversationsBinding(ConstraintLayout rootView, ConstraintLayout container, ImageButton backButton, RecyclerView recyclerView) {
        this.root = rootView;
        this.container = container;
        this.backButton = backButton;
        this.recyclerView = recyclerView;
    }

    @Override
    public final View getView() {
        return root;
    }
}
