/*
 * Layer that wraps its definition's shapes in a single group named "__container". It builds one
 * CompositionLayer from that group and hands drawing, bounds and key-path resolution to it. The
 * inner layer is set up with empty content lists when it is constructed, so this class keeps no
 * content of its own beside that one child.
 */
package com.belretec.messenger.support;

import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.RectF;

import java.util.ArrayList;
import java.util.Collections;

public final class ContainerLayer extends BaseLayer {
    public final CompositionLayer containerLayer;

    public ContainerLayer(ProgressTarget progressTarget, LayerDefinition layerDefinition) {
        super(progressTarget, layerDefinition);
        // The false argument is passed through to ShapeGroup unchanged.
        ShapeGroup shapeGroup = new ShapeGroup("__container", layerDefinition.shapes, false);
        CompositionLayer compositionLayer = new CompositionLayer(progressTarget, this, shapeGroup);
        this.containerLayer = compositionLayer;
        compositionLayer.setContents(Collections.emptyList(), Collections.emptyList());
    }

    @Override
    public final void draw(Canvas canvas, Matrix matrix, int i) {
        this.containerLayer.draw(canvas, matrix, i);
    }

    @Override
    public final void getBounds(RectF rectF, Matrix matrix, boolean z) {
        // The base call runs first. The inner layer then measures against this layer's
        // boundsMatrix instead of the matrix passed in.
        super.getBounds(rectF, matrix, z);
        this.containerLayer.getBounds(rectF, this.boundsMatrix, z);
    }

    @Override
    public final void resolveKeyPath(KeyPath keyPath, int i, ArrayList arrayList, KeyPath keyPath2) {
        this.containerLayer.resolveKeyPath(keyPath, i, arrayList, keyPath2);
    }
}
