/*
 * Slows scrolling on denser screens by returning 100 divided by densityDpi as the per-pixel scroll
 * time.
 */
package com.belretec.messenger.support;

import android.content.Context;
import android.util.DisplayMetrics;

public final class DpiScaledSmoothScroller extends SmoothScrollerBase {
    public DpiScaledSmoothScroller(Context context) {
        super(context);
    }

    @Override
    public final float calculateSpeedPerPixel(DisplayMetrics displayMetrics) {
        // Example: at 480 dpi this returns 100 / 480 ≈ 0.21.
        return 100.0f / displayMetrics.densityDpi;
    }
}
