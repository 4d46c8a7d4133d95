/*
 * Base item decoration whose state-aware callbacks delegate to deprecated overloads, so subclasses
 * can override either form. By default offsets are zero and drawing does nothing.
 */
package com.belretec.messenger.support;

import android.graphics.Canvas;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public abstract class ItemDecoration {
    @Deprecated
    public void getItemOffsets(Rect itemOffsetDelegate, int pos, RecyclerView paramView) {
        itemOffsetDelegate.set(0, 0, 0, 0);
    }

    public void onDraw(Canvas paramCanvas, RecyclerView parent, RecyclerState layoutState) {
        this.onDraw(paramCanvas, parent);
    }

    public void onDrawOver(Canvas paramCanvas, RecyclerView parent, RecyclerState layoutState) {
        this.onDrawOver(paramCanvas, parent);
    }



    public void getItemOffsets(Rect itemOffsetDelegate, View view, RecyclerView parent, RecyclerState state) {
        // Reads the view holder from the layout params, so the view must carry
        // RecyclerLayoutParams or the cast fails. Its layout position is then passed to the
        // position-based overload.
        RecyclerView.ViewHolder viewHolder = ((RecyclerLayoutParams)view.getLayoutParams()).viewHolder;
        int position = viewHolder.getLayoutPosition();
        this.getItemOffsets(itemOffsetDelegate, position, parent);
    }

    @Deprecated
    public void onDraw(Canvas paramCanvas, RecyclerView parent) {
    }

    @Deprecated
    public void onDrawOver(Canvas paramCanvas, RecyclerView parent) {

    }
}
