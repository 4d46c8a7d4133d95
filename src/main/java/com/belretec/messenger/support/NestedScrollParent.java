/*
 * Extends the base nested-scroll parent contract with an overload that also receives a consumed
 * array.
 */
package com.belretec.messenger.support;

import android.view.View;

public interface NestedScrollParent extends NestedScrollParentBase {
    void onNestedScroll(View target, int dxConsumed, int dyConsumed, int dxUnconsumed, int dyUnconsumed, int type, int[] consumed);
}
