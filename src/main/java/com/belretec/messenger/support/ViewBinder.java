/*
 * Pairs a data item with a view holder built from a View. bind passes the view to the function
 * from getViewFactory, stores the result and then hands it to attachHolder. rebind only rebuilds
 * and stores the holder, and getViewType returns the layout resource id.
 */
package com.belretec.messenger.support;

import android.view.View;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public abstract class ViewBinder {
    public Object item;
    public ViewProvider viewHolder;

    public ViewBinder(Object obj) {
        this.item = obj;
    }

    public abstract void attachHolder(ViewProvider itemViewHolder);

    public void bind(View view) {
        Intrinsics.checkNotNullParameter(view, "view");
        ViewProvider viewHolder = (ViewProvider) getViewFactory().invoke(view);
        this.viewHolder = viewHolder;
        // The holder is stored before attachHolder runs, so subclasses can read viewHolder inside
        // it.
        attachHolder(viewHolder);
    }

    public int getViewType() {
        return getLayoutRes();
    }

    public void rebind(Object obj, View view) {
        Intrinsics.checkNotNullParameter(view, "view");
        this.viewHolder = (ViewProvider) getViewFactory().invoke(view);
    }

    public abstract int getLayoutRes();

    public abstract Function1 getViewFactory();
}
