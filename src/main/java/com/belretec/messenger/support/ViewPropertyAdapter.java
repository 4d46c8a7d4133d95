/*
 * An animatable Property whose getter and setter behavior is chosen by propertyId. Ids 0 and 1
 * write the top-left and bottom-right corners into a shared PointHolder, and apply the bounds once
 * both corners have arrived. Ids 2, 3 and 4 set a view's bottom-right corner, its top-left corner,
 * or its position with the size kept. Id 5 drives a SwitchCompat thumb position, id 6 the
 * transition alpha, and any other id the view's clip bounds. Getters return null for ids 0 to 4.
 */
package com.belretec.messenger.support;

import android.graphics.PointF;
import android.graphics.Rect;
import android.util.Property;
import android.view.View;

import androidx.appcompat.widget.SwitchCompat;

import java.util.WeakHashMap;

public final class ViewPropertyAdapter extends Property {
    public final int propertyId;

    public ViewPropertyAdapter(Class cls, String str, int i) {
        super(cls, str);
        this.propertyId = i;
    }

    @Override // android.util.Property
    public Object get(Object obj) {
        switch (this.propertyId) {
            case 0:
                return null;
            case 1:
                return null;
            case 2:
                return null;
            case 3:
                return null;
            case 4:
                return null;
            case 5:
                return Float.valueOf(((SwitchCompat) obj).mThumbPosition);
            case 6:
                return TransitionViewUtils.impl.getTransitionAlpha((View) obj);
            default:
                WeakHashMap weakHashMap = ViewPropertyCache.cache;
                // getClipBounds returns null when no clip is set.
                return ((View) obj).getClipBounds();
        }
    }

    @Override // android.util.Property
    public void set(Object obj, Object obj2) {
        switch (this.propertyId) {
            case 0:
                PointHolder pointHolder = (PointHolder) obj;
                PointF pointF = (PointF) obj2;
                // Coordinates are rounded to whole pixels, so 10.5 becomes 11 and -0.5 becomes 0.
                pointHolder.left = Math.round(pointF.x);
                int round = Math.round(pointF.y);
                pointHolder.top = round;
                // updates counts top-left writes and expectedUpdates counts bottom-right writes.
                // Bounds apply when the two counters become equal, and then both reset to zero.
                // For example, a top-left write gives 1 and 0, so nothing applies; the following
                // bottom-right write makes both 1 and applies.
                int i = pointHolder.updates + 1;
                pointHolder.updates = i;
                // Bounds are applied once both corners have been updated.
                if (i == pointHolder.expectedUpdates) {
                    int i2 = pointHolder.left;
                    int i3 = pointHolder.right;
                    int i4 = pointHolder.bottom;
                    // round is passed directly as the new top, and the other three sides come from
                    // the holder.
                    TransitionViewUtils.setLeftTopRightBottom(pointHolder.view, i2, round, i3, i4);
                    pointHolder.updates = 0;
                    pointHolder.expectedUpdates = 0;
                    return;
                }
                return;
            case 1:
                PointHolder pointHolder2 = (PointHolder) obj;
                PointF pointF2 = (PointF) obj2;
                pointHolder2.right = Math.round(pointF2.x);
                int round2 = Math.round(pointF2.y);
                pointHolder2.bottom = round2;
                int i5 = pointHolder2.expectedUpdates + 1;
                pointHolder2.expectedUpdates = i5;
                if (pointHolder2.updates == i5) {
                    int i6 = pointHolder2.left;
                    int i7 = pointHolder2.top;
                    int i8 = pointHolder2.right;
                    TransitionViewUtils.setLeftTopRightBottom(pointHolder2.view, i6, i7, i8, round2);
                    pointHolder2.updates = 0;
                    pointHolder2.expectedUpdates = 0;
                    return;
                }
                return;
            case 2:
                View view = (View) obj;
                PointF pointF3 = (PointF) obj2;
                // Only right and bottom change. Left and top are reread from the view, so the view
                // is resized.
                TransitionViewUtils.setLeftTopRightBottom(view, view.getLeft(), view.getTop(), Math.round(pointF3.x), Math.round(pointF3.y));
                return;
            case 3:
                View view2 = (View) obj;
                PointF pointF4 = (PointF) obj2;
                TransitionViewUtils.setLeftTopRightBottom(view2, Math.round(pointF4.x), Math.round(pointF4.y), view2.getRight(), view2.getBottom());
                return;

            case 4:
                View view3 = (View) obj;
                PointF pointF5 = (PointF) obj2;
                int round3 = Math.round(pointF5.x);
                int round4 = Math.round(pointF5.y);
                // Adding the current width and height to the new origin moves the view without
                // resizing it: width 100 at x 20 gives right 120.
                TransitionViewUtils.setLeftTopRightBottom(view3, round3, round4, view3.getWidth() + round3, view3.getHeight() + round4);
                return;
            case 5:
                ((SwitchCompat) obj).setThumbPosition(((Float) obj2));
                return;
            case 6:
                View view5 = (View) obj;
                float floatValue = ((Float) obj2);
                TransitionViewUtils.impl.setTransitionAlpha(view5, floatValue);
                return;
            default:
                View view4 = (View) obj;
                Rect rect = (Rect) obj2;
                WeakHashMap weakHashMap6 = ViewPropertyCache.cache;
                // A null Rect clears the clip.
                view4.setClipBounds(rect);
                return;
        }
    }
}
