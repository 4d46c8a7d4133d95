/*
 * Draws the theme's listDivider drawable after each RecyclerView child. getItemOffsets reserves
 * room for the divider and onDraw paints into that room, both keyed on orientation, which the
 * constructor fixes at 1 so items are separated vertically. With no drawable in the theme, no
 * space is reserved and nothing is drawn.
 */
package com.belretec.messenger.support;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.util.Log;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public final class DividerItemDecoration extends ItemDecoration {

    public static final int[] ATTRS = {android.R.attr.listDivider};

    /**
     * Null when the theme lacks listDivider, and both callbacks check this before using it.
     */
    public final Drawable divider;
    /**
     * Scratch rectangle that onDraw reuses for every child instead of allocating one per child.
     */
    public final Rect bounds;
    public final int orientation;

    public DividerItemDecoration(Context context) {
        Rect rect = new Rect();
        this.bounds = rect;
        TypedArray typedArrayObtainStyledAttributes = context.obtainStyledAttributes(ATTRS);
        this.divider = typedArrayObtainStyledAttributes.getDrawable(0);
        if (this.divider == null) {
            Log.w("DividerItem", "@android:attr/listDivider was not set in the theme used for this DividerItemDecoration. Please set that attribute all call setDrawable()");
        }
        // The TypedArray is recycled only after the drawable has been read from it.
        typedArrayObtainStyledAttributes.recycle();
        this.orientation = 1;
    }

    @Override
    public final void getItemOffsets(Rect rect, View view, RecyclerView parent, RecyclerState recyclerState) {
        // Orientation 1 adds the divider's intrinsic height below each item, for example a 2 px
        // bottom offset; any other orientation puts its intrinsic width on the right.
        if (this.divider == null) {
            rect.set(0, 0, 0, 0);
        } else if (this.orientation == 1) {
            rect.set(0, 0, 0, this.divider.getIntrinsicHeight());
        } else {
            rect.set(0, 0, this.divider.getIntrinsicWidth(), 0);
        }
    }

    @Override
    public final void onDraw(Canvas canvas, RecyclerView parent, RecyclerState state) {
        int width;
        int height;
        // Nothing is drawn until a layout manager is attached and a drawable exists.
        if (parent.getLayoutManager() != null && this.divider != null) {
            if (this.orientation == 1) {
                int bottom = 0;
                canvas.save();
                // With clip-to-padding on, the divider spans only the area between the horizontal
                // paddings and the canvas is clipped to the padded box. Otherwise it spans the
                // full width starting at 0.
                if (parent.getClipToPadding()) {
                    bottom = parent.getPaddingLeft();
                    width = parent.getWidth() - parent.getPaddingRight();
                    canvas.clipRect(bottom, parent.getPaddingTop(), width,
                            parent.getHeight() - parent.getPaddingBottom());
                } else {
                    width = parent.getWidth();
                }
                for (int i = 0; i < parent.getChildCount(); i++) {
                    View childAt = parent.getChildAt(i);
                    Rect rect = this.bounds;
                    RecyclerView.M(childAt, rect);
                    // The divider's bottom edge is the child's bounds bottom plus its rounded
                    // translation, so it follows a moving item. For example, bottom 200 and
                    // translation 10.4 give 210, and a 2 px divider then covers 208 to 210.
                    int translationY = Math.round(childAt.getTranslationY()) + rect.bottom;
                    this.divider.setBounds(bottom, translationY - this.divider.getIntrinsicHeight(), width, translationY);
                    this.divider.draw(canvas);
                }
                canvas.restore();
                return;
            }
            int right = 0;
            canvas.save();
            if (parent.getClipToPadding()) {
                right = parent.getPaddingTop();
                height = parent.getHeight() - parent.getPaddingBottom();
                canvas.clipRect(parent.getPaddingLeft(), right, parent.getWidth() - parent.getPaddingRight(),
                        height);
            } else {
                height = parent.getHeight();
            }
            for (int i2 = 0; i2 < parent.getChildCount(); i2++) {
                View childAt2 = parent.getChildAt(i2);
                parent.getLayoutManager().getClass();
                Rect rect2 = this.bounds;
                RecyclerView.M(childAt2, rect2);
                int translationX = Math.round(childAt2.getTranslationX()) + rect2.right;
                this.divider.setBounds(translationX - this.divider.getIntrinsicWidth(), right, translationX, height);
                this.divider.draw(canvas);
            }
            canvas.restore();
        }
    }
}
