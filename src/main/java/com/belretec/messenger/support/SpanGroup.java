/*
 * Tracks, in order, the views laid out in one span of a StaggeredGridLayoutManager, with start and
 * end lines computed lazily from the first and last view. Integer.MIN_VALUE marks a cached line as
 * unknown. Adding or removing at one end clears that end's cache, and both caches are cleared when
 * the list moves between zero and one view. deletedSize sums C.c over held views whose a reports
 * removed or updated. Each held view's CustomLayoutParams points back here through constraintInfo,
 * set on add and cleared on remove.
 */
package com.belretec.messenger.support;

import android.view.View;

import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import java.util.ArrayList;

public final class SpanGroup {
    public final ArrayList views;
    public final StaggeredGridLayoutManager layoutManager;
    public int cachedEndLine;
    public int cachedStartLine;
    /**
     * Index into each SpanGapRecord's gapPerSpan array.
     */
    public final int spanIndex;
    /**
     * Every add and remove path keeps this sum in step, and clear resets it to 0.
     */
    public int deletedSize;

    public SpanGroup(StaggeredGridLayoutManager staggeredGridLayoutManager, int i) {
        this.layoutManager = staggeredGridLayoutManager;
        int i2 = Integer.MIN_VALUE;
        this.views = new ArrayList();
        this.cachedStartLine = i2;
        this.cachedEndLine = i2;
        this.deletedSize = 0;
        this.spanIndex = i;
    }

    public final void appendView(View view) {
        CustomLayoutParams customLayoutParams = (CustomLayoutParams) view.getLayoutParams();
        customLayoutParams.constraintInfo = this;
        ArrayList arrayList = this.views;
        arrayList.add(view);
        this.cachedEndLine = Integer.MIN_VALUE;
        if (arrayList.size() == 1) {
            this.cachedStartLine = Integer.MIN_VALUE;
        }
        if (customLayoutParams.a.isRemoved() || customLayoutParams.a.isUpdated()) {
            this.deletedSize = this.layoutManager.C.c(view) + this.deletedSize;
        }
    }

    /**
     * Needs at least one view. Takes C.b of the last view; for an anchored view whose n0 record
     * has gapDirection 1, adds that record's gap for this span (0 with no gap array), e.g. 500 +
     * 24 = 524.
     */
    public final void calculateEndLine() {
        ArrayList arrayList = this.views;
        View view = (View) arrayList.get(arrayList.size() - 1);
        CustomLayoutParams customLayoutParams = (CustomLayoutParams) view.getLayoutParams();
        StaggeredGridLayoutManager staggeredGridLayoutManager = this.layoutManager;
        int b = staggeredGridLayoutManager.C.b(view);
        this.cachedEndLine = b;
        if (customLayoutParams.isAnchored) {
            SpanGapRecord y = staggeredGridLayoutManager.n0.y(customLayoutParams.a.getLayoutPosition());
            if (y != null && y.gapDirection == 1) {
                int[] gaps = y.gapPerSpan;
                int i = b + (gaps == null ? 0 : gaps[this.spanIndex]);
                this.cachedEndLine = i;
            }
        }
    }

    /**
     * Mirror of calculateEndLine: C.e of the first view, less this span's gap when the record's
     * gapDirection is -1, e.g. 100 - 16 = 84.
     */
    public final void calculateStartLine() {
        ArrayList arrayList = this.views;
        View view = (View) arrayList.get(0);
        CustomLayoutParams customLayoutParams = (CustomLayoutParams) view.getLayoutParams();
        StaggeredGridLayoutManager staggeredGridLayoutManager = this.layoutManager;
        int e = staggeredGridLayoutManager.C.e(view);
        this.cachedStartLine = e;
        if (customLayoutParams.isAnchored) {
            SpanGapRecord y = staggeredGridLayoutManager.n0.y(customLayoutParams.a.getLayoutPosition());
            if (y != null && y.gapDirection == -1) {
                int[] gaps = y.gapPerSpan;
                int i = e - (gaps != null ? gaps[this.spanIndex] : 0);
                this.cachedStartLine = i;
            }
        }
    }

    public final void clear() {
        this.views.clear();
        int i = Integer.MIN_VALUE;
        this.cachedStartLine = i;
        this.cachedEndLine = i;
        this.deletedSize = 0;
    }

    public final int findFirstVisibleIndex() {
        // When X is set, the search runs from the last view back to the first, otherwise forward;
        // findLastVisibleIndex scans the opposite way.
        boolean z = this.layoutManager.X;
        ArrayList arrayList = this.views;
        return z ? findPartiallyVisibleIndex(arrayList.size() - 1, -1) : findPartiallyVisibleIndex(0, arrayList.size());
    }

    public final int findLastVisibleIndex() {
        boolean z = this.layoutManager.X;
        ArrayList arrayList = this.views;
        return z ? findPartiallyVisibleIndex(0, arrayList.size()) : findPartiallyVisibleIndex(arrayList.size() - 1, -1);
    }

    // Position of the first view between i (inclusive) and i2 (exclusive) that is only partly visible, or -1.
    public final int findPartiallyVisibleIndex(int i, int i2) {
        StaggeredGridLayoutManager staggeredGridLayoutManager = this.layoutManager;
        int k = staggeredGridLayoutManager.C.k();
        int g = staggeredGridLayoutManager.C.g();
        // The step is +1 or -1 toward i2, so i2 is the exclusive bound either way; (size-1, -1)
        // walks back down to index 0.
        int i3 = i2 > i ? 1 : -1;
        int i4 = -1;
        while (i != i2) {
            View view = (View) this.views.get(i);
            int e = staggeredGridLayoutManager.C.e(view);
            int b = staggeredGridLayoutManager.C.b(view);
            boolean z = true;
            boolean z2 = e <= g;
            if (b < k) {
                z = false;
            }
            // The view reaches into k..g (e ≤ g and b ≥ k) yet sticks out past one end. With k=0
            // and g=100, e=-20 and b=30 matches, while e=10 and b=90 lies fully inside and is
            // skipped.
            if (z2 && z && (e < k || b > g)) {
                return androidx.recyclerview.widget.e.S(view);
            }
            i += i3;
        }
        return i4;
    }

    /**
     * With i2 not -1, walks back from the last view keeping views whose S value is below i when X
     * is set, or above i otherwise; with i2 == -1, walks forward keeping the reverse. Either walk
     * stops at the first view that fails or has no focusable content and returns the last view
     * that passed, or null when the first one checked fails.
     */
    public final View findFocusableView(int i, int i2) {
        ArrayList arrayList = this.views;
        View view = null;
        if (i2 != -1) {
            for (int size = arrayList.size() - 1; size >= 0; size--) {
                View view2 = (View) arrayList.get(size);
                StaggeredGridLayoutManager staggeredGridLayoutManager = this.layoutManager;
                if (staggeredGridLayoutManager.X && androidx.recyclerview.widget.e.S(view2) >= i || !staggeredGridLayoutManager.X && androidx.recyclerview.widget.e.S(view2) <= i || !view2.hasFocusable()) {
                    break;
                }
                view = view2;
            }
            return view;
        } else {
            int size2 = arrayList.size();
            for (int i3 = 0; i3 < size2; i3++) {
                View view3 = (View) arrayList.get(i3);
                StaggeredGridLayoutManager staggeredGridLayoutManager2 = this.layoutManager;
                if (staggeredGridLayoutManager2.X && androidx.recyclerview.widget.e.S(view3) <= i || !staggeredGridLayoutManager2.X && androidx.recyclerview.widget.e.S(view3) >= i || !view3.hasFocusable()) {
                    return view;
                }
                view = view3;
            }
            return view;
        }
    }

    /**
     * A cached line is returned as is; with no views, i is returned without being cached;
     * otherwise the line is computed and cached. getStartLine works the same way.
     */
    public final int getEndLine(int i) {
        int i2 = this.cachedEndLine;
        if (i2 != Integer.MIN_VALUE) {
            return i2;
        }
        if (this.views.size() == 0) {
            return i;
        }
        calculateEndLine();
        return this.cachedEndLine;
    }

    public final int getStartLine(int i) {
        int i2 = this.cachedStartLine;
        if (i2 != Integer.MIN_VALUE) {
            return i2;
        }
        if (this.views.size() == 0) {
            return i;
        }
        calculateStartLine();
        return this.cachedStartLine;
    }

    /**
     * Needs a non-empty list. Clears the view's back-link and its deletedSize share; the start
     * cache is dropped only when this was the only view.
     */
    public final void removeLastView() {
        ArrayList arrayList = this.views;
        int size = arrayList.size();
        View view = (View) arrayList.remove(size - 1);
        CustomLayoutParams customLayoutParams = (CustomLayoutParams) view.getLayoutParams();
        customLayoutParams.constraintInfo = null;
        if (customLayoutParams.a.isRemoved() || customLayoutParams.a.isUpdated()) {
            this.deletedSize -= this.layoutManager.C.c(view);
        }
        if (size == 1) {
            this.cachedStartLine = Integer.MIN_VALUE;
        }
        this.cachedEndLine = Integer.MIN_VALUE;
    }

    /**
     * Needs a non-empty list; the end cache is dropped only when the list becomes empty, and the
     * start cache always.
     */
    public final void removeFirstView() {
        ArrayList arrayList = this.views;
        View view = (View) arrayList.remove(0);
        CustomLayoutParams customLayoutParams = (CustomLayoutParams) view.getLayoutParams();
        customLayoutParams.constraintInfo = null;
        if (arrayList.size() == 0) {
            this.cachedEndLine = Integer.MIN_VALUE;
        }
        if (customLayoutParams.a.isRemoved() || customLayoutParams.a.isUpdated()) {
            this.deletedSize -= this.layoutManager.C.c(view);
        }
        this.cachedStartLine = Integer.MIN_VALUE;
    }

    public final void prependView(View view) {
        CustomLayoutParams customLayoutParams = (CustomLayoutParams) view.getLayoutParams();
        customLayoutParams.constraintInfo = this;
        ArrayList arrayList = this.views;
        arrayList.add(0, view);
        this.cachedStartLine = Integer.MIN_VALUE;
        if (arrayList.size() == 1) {
            this.cachedEndLine = Integer.MIN_VALUE;
        }
        // Adds the same C.c share appendView adds, so a later removeFirstView or removeLastView
        // subtracts exactly what was added.
        if (customLayoutParams.a.isRemoved() || customLayoutParams.a.isUpdated()) {
            int i = this.deletedSize;
            int c = this.layoutManager.C.c(view);
            this.deletedSize = i + c;
        }
    }
}
