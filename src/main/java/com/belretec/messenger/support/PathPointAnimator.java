/*
 * Keyframe animation that moves a point along each keyframe's Path, reusing one PathMeasure,
 * position array and PointF across frames. interpolate returns the keyframe's own value when it
 * has no path and defers to a value callback when one is set. Otherwise it maps progress f to the
 * point at that fraction of the path's length.
 */
package com.belretec.messenger.support;

import android.graphics.Path;
import android.graphics.PathMeasure;
import android.graphics.PointF;

import java.util.ArrayList;

public final class PathPointAnimator extends KeyframeAnimation {
    public final PathMeasure pathMeasure;
    public final float[] positionBuffer;
    public final PointF pointBuffer;
    public PathKeyframe lastSegment;

    public PathPointAnimator(ArrayList list) {
        super(list);
        this.pointBuffer = new PointF();
        this.positionBuffer = new float[2];
        this.pathMeasure = new PathMeasure();
    }

    @Override
    public final Object interpolate(Keyframe keyframe, float f) {
        PathKeyframe pathKeyframe = (PathKeyframe) keyframe;
        Path path = pathKeyframe.path;
        if (path == null) {
            return (PointF) keyframe.value;
        }
        ValueCallback valueCallback = this.valueCallback;
        if (valueCallback != null) {
            pathKeyframe.endFrame.getClass();
            Object obj = pathKeyframe.startValue;
            getLinearProgress();
            return (PointF) valueCallback.getValue(pathKeyframe.value, obj);
        }
        // setPath measures the path, so it is redone only when the keyframe changes; lastSegment
        // remembers which path is loaded.
        if (this.lastSegment != pathKeyframe) {
            this.pathMeasure.setPath(path, false);
            this.lastSegment = pathKeyframe;
        }
        PathMeasure pathMeasure = this.pathMeasure;
        // For a 200-pixel path and f = 0.25, the point 50 pixels along is written into the buffer.
        pathMeasure.getPosTan(pathMeasure.getLength() * f, this.positionBuffer, null);
        this.pointBuffer.set(this.positionBuffer[0], this.positionBuffer[1]);
        // The same PointF comes back on every frame, so a caller that keeps a point must copy it
        // before the next call.
        return this.pointBuffer;
    }
}
