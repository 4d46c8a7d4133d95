/*
 * Immutable description of a shape fill: name, fill type, color and opacity sources, and enabled
 * and hidden flags. toContent wraps the model in a ShapeFillContent bound to the given target and
 * layer.
 */
package com.belretec.messenger.support;

import android.graphics.Path;

public final class ShapeFill implements ContentModel {
    public final PagerFactory color;
    public final boolean fillEnabled;
    public final Path.FillType fillType;
    public final boolean hidden;
    public final String name;
    public final PagerFactory opacity;

    public ShapeFill(String str, boolean z, Path.FillType fillType, PagerFactory pagerFactory, PagerFactory pagerFactory2, boolean z2) {
        this.name = str;
        this.fillEnabled = z;
        this.fillType = fillType;
        this.color = pagerFactory;
        this.opacity = pagerFactory2;
        this.hidden = z2;
    }

    @Override
    public final Content toContent(ProgressTarget progressTarget, BaseLayer baseLayer) {
        return new ShapeFillContent(progressTarget, baseLayer, this);
    }

    @Override
    public final String toString() {
        // Only fillEnabled is printed; the color slot is left empty.
        return ErrorFactory.appendField(new StringBuilder("ShapeFill{color=, fillEnabled="), this.fillEnabled, '}');
    }
}
