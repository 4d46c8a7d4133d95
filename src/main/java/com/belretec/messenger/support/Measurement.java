/*
 * Holds per-widget measurement state: counts, first and last widgets in several categories,
 * matched widgets and weight flags, all public and mutable. Only widget, spanCount and wrap are
 * fixed at construction; the rest start at Java defaults, with totalWeight set explicitly to 0.
 */
package com.belretec.messenger.support;

import java.util.ArrayList;

public final class Measurement {

    public Widget first;

    public Widget firstVisible;

    public Widget last;

    public Widget lastVisible;

    public Widget firstMatched;

    public Widget lastMatched;

    public ArrayList matchedWidgets;

    public int widgetCount;

    public int matchedCount;

    public boolean hasUndefinedWeights;

    public boolean hasDefinedWeights;

    public boolean hasComplexWeights;

    public boolean hasRatio;

    public float totalWeight = 0.0f;

    public final Widget widget;

    public final int spanCount;

    public final boolean wrap;

    public Measurement(Widget widget, int spanCount, boolean wrap) {
        this.widget = widget;
        this.spanCount = spanCount;
        this.wrap = wrap;
    }
}
