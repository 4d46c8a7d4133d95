/*
 * Holds the child views of a bulletin board item layout, found by resource id under one root view.
 * The static bind looks up each required child in order and throws as soon as one is missing.
 * getView returns the root, cast according to bindingType.
 */
package com.belretec.messenger.support;

import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.card.MaterialCardView;
import com.norrifen.app.android.lillydoonamesfinderapp.R;

public final class BulletinBoardItemBinding implements ViewProvider {
    /**
     * Picks the cast getView uses: 0 means a MaterialCardView root, and any other value means a
     * ConstraintLayout root.
     */
    public final int bindingType;
    public final ViewGroup root;
    public final View dividerTop;
    public final View recyclerViewBoardItem;
    public final View textViewBulletinBoardTitle;

    @Override
    public final View getView() {
        switch (this.bindingType) {
            case 0:
                return (MaterialCardView) this.root;
            case 1:
                return (ConstraintLayout) this.root;
            default:
                return (ConstraintLayout) this.root;
        }
    }

    public BulletinBoardItemBinding(ViewGroup viewGroup, View view, View view2, View view3, int bindingType) {
        this.bindingType = bindingType;
        this.root = viewGroup;
        this.dividerTop = view;
        this.recyclerViewBoardItem = view2;
        this.textViewBulletinBoardTitle = view3;
    }

    public static BulletinBoardItemBinding bind(View view) {
        View findViewInChildren;
        // i always holds the id currently being searched, so the exception message names the first
        // view that is missing.
        int i = R.id.dividerTop;
        View findViewInChildren3 = ViewBindingUtils.findViewInChildren(view, (int) R.id.dividerTop);
        if (findViewInChildren3 != null) {
            i = R.id.recyclerViewBoardItem;
            View findViewInChildren4 = ViewBindingUtils.findViewInChildren(view, (int) R.id.recyclerViewBoardItem);
            // Short-circuits: the title is looked up, and i moves to the title id, only when the
            // recycler view was found.
            if (findViewInChildren4 == null || (findViewInChildren = ViewBindingUtils.findViewInChildren(view, (i = R.id.textViewBulletinBoardTitle))) == null) {
                throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
            }
            // bind always produces type 0, so the passed view must be a MaterialCardView or the
            // cast throws ClassCastException.
            return new BulletinBoardItemBinding((MaterialCardView) view, findViewInChildren3, findViewInChildren4, findViewInChildren, 0);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }
}
