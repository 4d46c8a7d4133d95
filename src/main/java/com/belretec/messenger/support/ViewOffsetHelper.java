/*
 * Keeps a view offset pixels below its recorded layout top and back at its recorded left, moving
 * it by the difference from where it now sits.
 */
package com.belretec.messenger.support;

import android.view.View;

import java.util.WeakHashMap;

public final class ViewOffsetHelper {
    /**
     * Both default to 0; the caller records the laid-out position here so offsets are measured
     * from it.
     */
    public int layoutLeft;
    public int layoutTop;
    public int offset;
    public final View view;

    public ViewOffsetHelper(View view) {
        this.view = view;
    }

    public final void applyOffsets() {
        int i = this.offset;
        View view = this.view;
        // Delta from the current top: with layoutTop 10, offset 5 and top now 12, the view moves
        // by 5 - 2 = 3 to top 15.
        int top = i - (view.getTop() - this.layoutTop);
        WeakHashMap weakHashMap = ViewPropertyCache.animatorMap;
        view.offsetTopAndBottom(top);
        view.offsetLeftAndRight(0 - (view.getLeft() - this.layoutLeft));
    }

    /**
     * An unchanged value returns false without touching the view.
     */
    public final boolean setOffset(int i) {
        if (this.offset == i) {
            return false;
        }
        this.offset = i;
        applyOffsets();
        return true;
    }
}
