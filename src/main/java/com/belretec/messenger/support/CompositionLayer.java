/*
 * Builds a group of animation layers from a list of layer models and drives them as one. The
 * constructor creates one child for each known model type, builds precompositions recursively,
 * pairs each ADD or INVERT layer with its matte, and links children to their parents by id.
 * Drawing, bounds and key-path lookups then fan out over the children. setProgress maps incoming
 * progress to this group's local time before passing it on.
 */
package com.belretec.messenger.support;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RectF;

import java.util.ArrayList;
import java.util.List;

public final class CompositionLayer extends BaseLayer {
    /**
     * Children in model-list order; a layer used as a matte is kept only on the layer it masks.
     */
    public final ArrayList layers = new ArrayList<>();
    public final RectF tempRect = new RectF();
    public final RectF clipRect = new RectF();
    public final Paint paint = new Paint();
    /**
     * Null when neither the model nor a TIME_REMAP callback supplies remapping; setProgress picks
     * its formula based on this.
     */
    public KeyframeAnimation timeRemapAnimation;

    public CompositionLayer(ProgressTarget progressTarget, LayerModel layerModel, List list, ProgressRange progressRange) {
        super(progressTarget, layerModel);
        AnimatableValue timeRemapping = layerModel.timeRemapping;
        if (timeRemapping != null) {
            addAnimation(this.timeRemapAnimation = timeRemapping.createAnimation());
            this.timeRemapAnimation.addUpdateListener(this);
        } else {
            this.timeRemapAnimation = null;
        }
        // Holds every created layer by id, mattes included; a duplicate id replaces the earlier
        // layer.
        LongSparseArray layerMap = new LongSparseArray(progressRange.layers.size());
        // Walks the models from last to first and inserts each at index 0, so [A, B, C] builds
        // [C], then [B, C], then [A, B, C].
        int size = list.size() - 1;
        // Layer that still waits for its matte, which is the next layer created
        BaseLayer mattedLayer = null;
        int i;
        while (true) {
            // Reset on every pass, so the parent loop below starts at index 0.
            i = 0;
            if (size < 0) {
                break;
            }
            LayerModel childModel = (LayerModel) list.get(size);
            BaseLayer layer;
            switch (childModel.layerType) {
                case SHAPE:
                    layer = new ContainerLayer(progressTarget, childModel);
                    break;
                case PRE_COMP:
                    layer = new CompositionLayer(progressTarget, childModel, (List) progressRange.precomps.get(childModel.refId), progressRange);
                    break;
                case SOLID:
                    layer = new SolidLayer(progressTarget, childModel);
                    break;
                case IMAGE:
                    layer = new LottieImageDrawable(progressTarget, childModel);
                    break;
                case NULL:
                    layer = new NullLayer(progressTarget, childModel);
                    break;
                case TEXT:
                    layer = new TextLayer(progressTarget, childModel);
                    break;
                default:
                    Logs.warn("Unknown layer type " + childModel.layerType);
                    // An unknown type creates nothing and does not satisfy a pending matte.
                    layer = null;
                    break;
            }
            if (layer != null) {
                layerMap.put(layer.layerModel.layerId, layer);
                if (mattedLayer != null) {
                    // For models [M, X] where X has type ADD, X is added first and M becomes X's
                    // matte instead of a child.
                    mattedLayer.matteLayer = layer;
                    mattedLayer = null;
                } else {
                    this.layers.add(0, layer);
                    switch (childModel.matteType) {
                        case ADD:
                        case INVERT:
                            mattedLayer = layer;
                            break;
                        default:
                            break;
                    }
                }
            }
            size--;
        }
        for (; i < layerMap.size(); i++) {
            BaseLayer layer = (BaseLayer) layerMap.get(layerMap.keyAt(i), null);
            if (layer != null) {
                // If no layer has the parent id, parentLayer is left unchanged.
                BaseLayer parent = (BaseLayer) layerMap.get(layer.layerModel.parentId, null);
                if (parent != null) {
                    layer.parentLayer = parent;
                }
            }
        }
    }

    @Override
    public final void addValueCallback(ColorFilter colorFilter, BackPressHandler backPressHandler) {
        super.addValueCallback(colorFilter, backPressHandler);
        // Replaces any remap animation built from the model with one driven by the callback.
        if (colorFilter == AnimatableProperty.TIME_REMAP) {
            ValueCallbackAnimation callbackAnimation = new ValueCallbackAnimation(backPressHandler, null);
            this.timeRemapAnimation = callbackAnimation;
            callbackAnimation.addUpdateListener(this);
            addAnimation(this.timeRemapAnimation);
        }
    }

    @Override
    public final void getBounds(RectF rectF, Matrix matrix, boolean applyParents) {
        super.getBounds(rectF, matrix, applyParents);
        for (int size = this.layers.size() - 1; size >= 0; size--) {
            RectF rectF2 = this.tempRect;
            rectF2.set(0.0f, 0.0f, 0.0f, 0.0f);
            ((BaseLayer) this.layers.get(size)).getBounds(rectF2, this.boundsMatrix, true);
            rectF.union(rectF2);
        }
    }

    @Override
    public final void draw(Canvas canvas, Matrix matrix, int i) {
        RectF rectF = this.clipRect;
        LayerModel layerModel = this.layerModel;
        rectF.set(0.0f, 0.0f, layerModel.width, layerModel.height);
        matrix.mapRect(rectF);
        boolean applyOpacityToLayers = this.drawable.applyOpacityToLayers;
        boolean isolate = applyOpacityToLayers && this.layers.size() > 1 && i != 255;
        if (isolate) {
            Paint paint = this.paint;
            paint.setAlpha(i);
            // Children draw offscreen and are composited once at alpha i, so overlaps don't stack;
            // with alpha 128, two overlapping children stay at 128 rather than getting darker.
            CanvasUtils.saveLayerCompat(canvas, rectF, paint);
        } else {
            canvas.save();
        }
        if (isolate) {
            // The offscreen paint already applies the alpha.
            i = 255;
        }
        // Children are drawn from the end of the list back to index 0, so the first child ends up
        // on top.
        for (int size = this.layers.size() - 1; size >= 0; size--) {
            // An empty clip box skips clipping; otherwise a child is skipped when nothing remains
            // visible.
            boolean visible = !rectF.isEmpty() ? canvas.clipRect(rectF) : true;
            if (visible) {
                ((BaseLayer) this.layers.get(size)).render(canvas, matrix, i);
            }
        }
        canvas.restore();
        DragCallbackUtils.decrementPendingCount();
    }

    @Override
    public final void setProgress(float f) {
        super.setProgress(f);
        KeyframeAnimation timeRemapAnimation = this.timeRemapAnimation;
        LayerModel layerModel = this.layerModel;
        if (timeRemapAnimation != null) {
            ProgressRange progressRange = this.drawable.composition;
            float duration = progressRange.endFrame - progressRange.startFrame + 0.01f;
            float startFrame = layerModel.composition.startFrame;
            // The incoming progress is discarded: remapped seconds times frame rate, minus the
            // start frame, over the frame span plus 0.01; 1.0 s at 30 fps with frames 0 to 60
            // gives 30 / 60.01.
            f = (((Float) timeRemapAnimation.getValue()).floatValue() * layerModel.composition.frameRate - startFrame) / duration;
        }
        if (this.timeRemapAnimation == null) {
            ProgressRange progressRange2 = layerModel.composition;
            float duration2 = progressRange2.endFrame - progressRange2.startFrame;
            // A start frame of 15 in frames 0 to 60 shifts progress 0.5 to 0.25.
            f -= layerModel.startFrame / duration2;
        }
        float timeStretch = layerModel.timeStretch;
        // A zero stretch is skipped to avoid dividing by zero; a stretch of 2 turns 0.25 into
        // 0.125.
        if (timeStretch != 0.0f) {
            f /= timeStretch;
        }
        for (int size = this.layers.size() - 1; size >= 0; size--) {
            ((BaseLayer) this.layers.get(size)).setProgress(f);
        }
    }

    @Override
    public final void resolveKeyPath(KeyPath keyPath, int i, ArrayList arrayList, KeyPath keyPath2) {
        int i2 = 0;
        while (true) {
            ArrayList arrayList2 = this.layers;
            if (i2 >= arrayList2.size()) {
                return;
            }
            ((BaseLayer) arrayList2.get(i2)).resolveLayerKeyPath(keyPath, i, arrayList, keyPath2);
            i2++;
        }
    }
}
