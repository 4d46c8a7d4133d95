/*
 * Smooth scroller that, once the target view is laid out, asks the snap helper how far it is from
 * its snapped position and scrolls that distance with deceleration. Type 0 also caps the computed
 * scrolling time at 100, while both types share the same speed per pixel.
 */
package com.belretec.messenger.support;

import android.content.Context;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.animation.DecelerateInterpolator;

import androidx.recyclerview.widget.RecyclerView;

public final class ScrollToTargetScroller extends ek0 {
    /**
     * Chooses behaviour: 0 caps scroll time and skips the RecyclerView null check, any other value
     * keeps the inherited timing.
     */
    public final int type;
    public final fk0 snapHelper;

    public ScrollToTargetScroller(fk0 snapHelper, Context context, int i) {
        super(context);
        this.type = i;
        this.snapHelper = snapHelper;
    }

    @Override
    public final float calculateSpeedPerPixel(DisplayMetrics displayMetrics) {
        switch (this.type) {
            default:
                // Both branches give 100 / densityDpi; at 480 dpi that is about 0.208 per pixel.
                return 100.0f / displayMetrics.densityDpi;
            case 0:
                return 100.0f / displayMetrics.densityDpi;
        }
    }

    @Override
    public int calculateTimeForScrolling(int i) {
        switch (this.type) {
            default:
                return super.calculateTimeForScrolling(i);
            case 0:
                // For example, an inherited time of 350 becomes 100, while 60 stays 60.
                return Math.min(100, super.calculateTimeForScrolling(i));
        }
    }

    @Override
    public final void onTargetFound(View view, lP0 state, iP0 action) {
        switch (this.type) {
            default:
                fk0 helper = this.snapHelper;
                // If the helper has no RecyclerView yet, the target is ignored and action is left
                // untouched.
                RecyclerView recyclerView = helper.a;
                if (recyclerView != null) {
                    int[] distances = helper.b(recyclerView.getLayoutManager(), view);
                    int dx = distances[0];
                    int dy = distances[1];
                    // The larger absolute offset decides the duration: dx = -300 and dy = 40 use
                    // 300.
                    int calculateTimeForDeceleration = calculateTimeForDeceleration(Math.max(Math.abs(dx), Math.abs(dy)));
                    // A duration of 0 or less means there is nothing to move, so action keeps its
                    // previous values.
                    if (calculateTimeForDeceleration > 0) {
                        DecelerateInterpolator decelerateInterpolator = this.mDecelerateInterpolator;
                        // The offsets, the duration and the inherited decelerate interpolator are
                        // written into action's fields.
                        action.a = dx;
                        action.b = dy;
                        action.c = calculateTimeForDeceleration;
                        action.e = decelerateInterpolator;
                        action.f = true;
                        return;
                    }
                    return;
                }
                return;
            case 0:
                fk0 snap = this.snapHelper;
                // Unlike the default branch, snap.a is used without a null check, so a helper
                // without a RecyclerView fails here.
                int[] offsets = snap.b(snap.a.getLayoutManager(), view);
                int x = offsets[0];
                int y = offsets[1];
                int duration = calculateTimeForDeceleration(Math.max(Math.abs(x), Math.abs(y)));
                if (duration > 0) {
                    DecelerateInterpolator decelerator = this.mDecelerateInterpolator;
                    action.a = x;
                    action.b = y;
                    action.c = duration;
                    action.e = decelerator;
                    action.f = true;
                    return;
                }
                return;
        }
    }
}
