/*
 * Interpolates a tab indicator drawable between the selected tab and the next as the offset f10
 * goes from 0 to 1, changing only the horizontal bounds and keeping top and bottom. Kind 0 slides
 * with an elastic stretch; any other kind fades out and back in.
 */
package com.belretec.messenger.support;

import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.view.View;

import com.google.android.material.tabs.TabLayout;

public final class TabIndicatorAnimator extends IndicatorInterpolator {
    public final int kind;

    public TabIndicatorAnimator(int i) {
        this.kind = i;
    }

    @Override
    public final void interpolate(TabLayout tabLayout, View view, View view2, float f10, Drawable drawable) {
        float lerpInt;
        float lerpInt2;
        switch (this.kind) {
            case 0:
                RectF tabBounds = IndicatorInterpolator.getTabBounds(tabLayout, view);
                RectF tabBounds2 = IndicatorInterpolator.getTabBounds(tabLayout, view2);
                // Moving right, the left edge uses 1 - cos (slow start) and the right edge uses
                // sin (fast start), so the leading edge moves first; moving left swaps them. At
                // f10 0.5 the fractions are about 0.293 and 0.707.
                if (tabBounds.left < tabBounds2.left) {
                    double d = f10 * 3.141592653589793d / 2.0d;
                    lerpInt = (float) (1.0d - Math.cos(d));
                    lerpInt2 = (float) Math.sin(d);
                } else {
                    double d = f10 * 3.141592653589793d / 2.0d;
                    lerpInt = (float) Math.sin(d);
                    lerpInt2 = (float) (1.0d - Math.cos(d));
                }
                drawable.setBounds(AnimUtils.lerpInt((int) tabBounds.left, lerpInt, (int) tabBounds2.left), drawable.getBounds().top, AnimUtils.lerpInt((int) tabBounds.right, lerpInt2, (int) tabBounds2.right), drawable.getBounds().bottom);
                return;
            default:
                // Below 0.5 the indicator sits on the current tab, and from 0.5 on it sits on the
                // next one.
                RectF tabBounds3 = IndicatorInterpolator.getTabBounds(tabLayout, f10 < 0.5f ? view : view2);
                float mapRange = f10 < 0.5f ? AnimUtils.mapRange(1.0f, 0.0f, 0.0f, 0.5f, f10) : AnimUtils.mapRange(0.0f, 1.0f, 0.5f, 1.0f, f10);
                drawable.setBounds((int) tabBounds3.left, drawable.getBounds().top, (int) tabBounds3.right, drawable.getBounds().bottom);
                // Alpha is the mapped value scaled to 0–255 and truncated, so 0.5 gives 127.
                drawable.setAlpha((int) (mapRange * 255.0f));
                return;
        }
    }
}
