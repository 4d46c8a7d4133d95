/*
 * Draws a stroke painted with a linear or radial gradient that three keyframe animations drive:
 * start point, end point and color stops. The constructor registers this object as a listener on
 * each animation and passes each one to the layer. draw looks up a shader in a per-type cache
 * keyed by the animations' rounded progress, builds one on a miss, and sets it on the inherited
 * paint before the base class draws the stroke. A GRADIENT_COLOR value callback can replace the
 * colors through resolveColors.
 */
package com.belretec.messenger.support;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.LinearGradient;
import android.graphics.Matrix;
import android.graphics.PointF;
import android.graphics.RadialGradient;
import android.graphics.RectF;
import android.graphics.Shader;

public final class GradientStrokeContent extends StrokeContentBase {
    /**
     * This is the number of buckets each animation's progress is rounded into for the cache key.
     * More steps give more distinct cached shaders.
     */
    public final int cacheSteps;
    public final KeyframeAnimation colorStops;
    public final KeyframeAnimation endPoint;
    public final GradientType gradientType;
    public final boolean hidden;
    public final String name;
    public final KeyframeAnimation startPoint;
    public final LongKeyCache linearCache = new LongKeyCache();
    /**
     * gradientType is final, so each instance only ever reads and fills one of these two caches.
     */
    public final LongKeyCache radialCache = new LongKeyCache();
    public final RectF bounds = new RectF();
    /**
     * This stays null until a GRADIENT_COLOR callback is added, and becomes null again when that
     * callback is cleared.
     */
    public ValueCallbackAnimation animatedValue;

    public GradientStrokeContent(ProgressTarget progressTarget, BaseLayer baseLayer, GradientStrokeModel stroke) {
        super(progressTarget, baseLayer, stroke.capType.toPaintCap(), stroke.joinType.toPaintJoin(), stroke.miterLimit, stroke.opacity, stroke.width, stroke.dashPattern, stroke.dashOffset);
        this.name = stroke.name;
        this.gradientType = stroke.gradientType;
        this.hidden = stroke.hidden;
        // The duration is divided by 32 and truncated, so 320 gives 10 steps. Any duration under
        // 32 gives 0, every progress then rounds to 0, and the key stays 17.
        this.cacheSteps = (int) (progressTarget.composition.getDuration() / 32.0f);
        OutlineProvider colorAnimation = stroke.gradientColor.createAnimation();
        this.colorStops = (KeyframeAnimation) colorAnimation;
        colorAnimation.addUpdateListener(this);
        baseLayer.d(colorAnimation);
        OutlineProvider startAnimation = stroke.startPoint.createAnimation();
        this.startPoint = (KeyframeAnimation) startAnimation;
        startAnimation.addUpdateListener(this);
        baseLayer.d(startAnimation);
        OutlineProvider endAnimation = stroke.endPoint.createAnimation();
        this.endPoint = (KeyframeAnimation) endAnimation;
        endAnimation.addUpdateListener(this);
        baseLayer.d(endAnimation);
    }

    // Cache key built from the current progress of the start, end and color animations.
    public final int computeGradientHash() {
        // Example with 10 steps: start progress 0.26 rounds to 3, end progress 0 to 0, and color
        // progress 1.0 to 10, giving 3 × 527 = 1581, then 1581 × 31 × 10 = 490110.
        int round = Math.round(this.startPoint.progress * this.cacheSteps);
        int round2 = Math.round(this.endPoint.progress * this.cacheSteps);
        int round3 = Math.round(this.colorStops.progress * this.cacheSteps);
        int i = 17;
        // A factor that rounds to 0 is skipped rather than multiplied in, which would zero the
        // key; this leaves the seed 17 in place when all three are 0.
        if (round != 0) {
            i = round * 527;
        }
        if (round2 != 0) {
            i = i * 31 * round2;
        }
        return round3 != 0 ? i * 31 * round3 : i;
    }

    /**
     * Without a callback the colors come back unchanged. With one, the callback's values are
     * copied into the passed array in place when the lengths match; otherwise they go into a newly
     * allocated array.
     */
    public final int[] resolveColors(int[] iArr) {
        ValueCallbackAnimation callbackAnimation = this.animatedValue;
        if (callbackAnimation != null) {
            Integer[] numArr = (Integer[]) callbackAnimation.getValue();
            if (iArr.length == numArr.length) {
                for (int i = 0; i < iArr.length; i++) {
                    iArr[i] = numArr[i].intValue();
                }
            } else {
                iArr = new int[numArr.length];
                for (int i2 = 0; i2 < numArr.length; i2++) {
                    iArr[i2] = numArr[i2].intValue();
                }
            }
        }
        return iArr;
    }

    @Override
    public final void draw(Canvas canvas, Matrix matrix, int i) {
        if (this.hidden) {
            return;
        }
        getBounds(this.bounds, matrix, false);
        // The cache is checked by progress key first, so a shader is only rebuilt when the rounded
        // progress of some animation changes.
        Shader linearGradient = this.gradientType == GradientType.LINEAR ? (LinearGradient) this.linearCache.get(computeGradientHash(), null) : (RadialGradient) this.radialCache.get(computeGradientHash(), null);
        if (linearGradient == null) {
            PointF pointF = (PointF) this.startPoint.getValue();
            PointF pointF2 = (PointF) this.endPoint.getValue();
            GradientColorData gradientColor = (GradientColorData) this.colorStops.getValue();
            int[] colors = resolveColors(gradientColor.colors);
            float[] positions = gradientColor.positions;
            if (this.gradientType == GradientType.LINEAR) {
                Shader linearGradient2 = new LinearGradient(pointF.x, pointF.y, pointF2.x, pointF2.y, colors, positions, Shader.TileMode.CLAMP);
                this.linearCache.put(computeGradientHash(), linearGradient2);
                linearGradient = linearGradient2;
            } else {
                float f = pointF.x;
                float f2 = pointF.y;
                // The radius is the distance from start to end: a start of (0,0) and an end of
                // (3,4) give 5. CLAMP repeats the edge colors beyond the gradient.
                Shader radialGradient = new RadialGradient(f, f2, (float) Math.hypot(pointF2.x - f, pointF2.y - f2), colors, positions, Shader.TileMode.CLAMP);
                this.radialCache.put(computeGradientHash(), radialGradient);
                linearGradient = radialGradient;
            }
        }
        // The local matrix is set on every draw because a cached shader is reused across calls
        // that may pass different matrices.
        linearGradient.setLocalMatrix(matrix);
        this.paint.setShader(linearGradient);
        super.draw(canvas, matrix, i);
    }

    @Override
    public final String getName() {
        return this.name;
    }

    @Override
    public final void addValueCallback(ColorFilter filter, BackPressHandler callback) {
        super.addValueCallback(filter, callback);
        if (filter == AnimationProperty.GRADIENT_COLOR) {
            ValueCallbackAnimation previous = this.animatedValue;
            BaseLayer baseLayer = this.layer;
            if (previous != null) {
                // Any earlier callback animation is handed to baseLayer.n before it is replaced or
                // cleared, so at most one is kept in animatedValue.
                baseLayer.n(previous);
            }
            // A null callback only clears the override, and resolveColors then returns the
            // keyframe colors unchanged.
            if (callback == null) {
                this.animatedValue = null;
                return;
            }
            ValueCallbackAnimation callbackAnimation = new ValueCallbackAnimation(callback, null);
            this.animatedValue = callbackAnimation;
            callbackAnimation.addUpdateListener(this);
            baseLayer.d(this.animatedValue);
        }
    }
}
