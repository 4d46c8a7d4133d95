/*
 * View binding over a layout with a list container, a pager and an included binding.
 */
package com.belretec.messenger.support;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

public final class ViewBinding2 implements ViewBinding {

    public final ConstraintLayout list;
    public final RecyclerView pager;
    public final IncludedBinding root;

    @Override
    public final View getRoot() {
        return list;
    }

    /**
     * Parameters arrive as list, root, pager, which differs from the field order.
     */
    public ViewBinding2(
            ConstraintLayout list,
            IncludedBinding root,
            RecyclerView pager) {
        this.list = list;
        this.pager = pager;
        this.root = root;
    }
}
