/*
 * Supplies a fill outline whose shape follows a keyframe animation, caching the built Path until
 * invalidate clears pathValid and asks the drawable to redraw. The constructor registers the shape
 * animation on the layer and listens to it, and onItemsChanged also listens to each trim signal it
 * keeps. getPath rebuilds lazily: a valid cache is reused, a hidden fill yields an empty path, and
 * otherwise the shape is copied, set to even-odd filling and trimmed.
 */
package com.belretec.messenger.support;

import android.graphics.Path;

import java.util.ArrayList;
import java.util.List;

public final class FillPathContent implements PathProvider, ChangeListener2 {
    public final boolean isHidden;
    public final Path path = new Path();
    public final ProgressTarget drawable;
    public final ShapeKeyframeAnimation shapeData;
    public boolean pathValid;
    public final TrimPathsList trimPaths = new TrimPathsList(1);

    public FillPathContent(ProgressTarget progressTarget, BaseLayer baseLayer, FillContentData fillContentData) {
        // Fails fast with a NullPointerException on null data before any field is assigned.
        fillContentData.getClass();
        this.isHidden = fillContentData.hidden;
        this.drawable = progressTarget;
        KeyframeAnimation animation = fillContentData.shape.createAnimation();
        this.shapeData = (ShapeKeyframeAnimation) animation;
        baseLayer.addAnimation(animation);
        animation.addUpdateListener(this);
    }

    @Override
    public final void invalidate() {
        this.pathValid = false;
        this.drawable.invalidateSelf();
    }

    @Override
    public final void onItemsChanged(List list, List list2) {
        // Only CombinedSignal items whose source is SIMULTANEOUSLY are kept; the first list must
        // be an ArrayList and the second list is ignored.
        for (int i = 0; i < ((ArrayList) list).size(); i++) {
            ChangeNotifier changeNotifier = (ChangeNotifier) ((ArrayList) list).get(i);
            if (changeNotifier instanceof CombinedSignal) {
                CombinedSignal combinedSignal = (CombinedSignal) changeNotifier;
                if (combinedSignal.source == SignalTarget.SIMULTANEOUSLY) {
                    this.trimPaths.items.add(combinedSignal);
                    combinedSignal.addListener(this);
                }
            }
        }
    }

    @Override
    public final Path getPath() {
        if (this.pathValid) {
            return this.path;
        }
        this.path.reset();
        if (this.isHidden) {
            this.pathValid = true;
            return this.path;
        }
        this.path.set((Path) this.shapeData.getValue());
        this.path.setFillType(Path.FillType.EVEN_ODD);
        this.trimPaths.apply(this.path);
        this.pathValid = true;
        return this.path;
    }
}
