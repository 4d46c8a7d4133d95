/*
 * Drives a cyclic attribute animation from keyframes. setup must run first: it fits a curve over
 * the keyframe times, and each value row holds the attribute's components followed by a frequency
 * and an offset. interpolate samples that curve, moves a phase forward by elapsed time times
 * frequency, and writes amplitude times the sine of the phase plus the offset to the view through
 * the first stored attribute.
 */
package com.belretec.messenger.support;

import android.util.SparseArray;
import android.view.View;

import java.lang.reflect.Array;

public final class SplineKeyFrames extends TimeCycleSet {
    public SparseArray keyFrames;
    public String mProperty;
    public SparseArray mTimePoints;
    public float[] mValues;
    public float[] outputs;

    public SplineKeyFrames() {
    }

    @Override // com.belretec.messenger.support.TimeCycleSet
    public final boolean interpolate(float progress, long time, View view, TagPool keyCache) {
        this.curve.getPosition(progress, this.mValues);
        float[] positions = this.mValues;
        // The last two curve components are the frequency and the offset, which match the two
        // extra columns that setup appends.
        float frequency = positions[positions.length - 2];
        float offset = positions[positions.length - 1];
        long elapsed = time - this.lastTime;
        // A NaN phase is first filled from the view's cached value, and it becomes 0 if that value
        // is NaN as well.
        if (Float.isNaN(this.phase) && Float.isNaN(this.phase = keyCache.getValue(view, this.mProperty))) {
            this.phase = 0.0f;
        }
        // Time is in nanoseconds: at frequency 2 with 0.25 s elapsed, a phase of 0.1 becomes (0.5
        // + 0.1) mod 1 = 0.6.
        float newPhase = (float) ((((((double) elapsed) * 1.0E-9d) * ((double) frequency)) + ((double) this.phase)) % 1.0d);
        this.phase = newPhase;
        this.lastTime = time;
        float wave = (float) Math.sin((double) (newPhase * 6.2831855f));
        this.animating = false;
        int i = 0;
        while (true) {
            float[] out = this.outputs;
            if (i >= out.length) {
                break;
            }
            // animating becomes true if any amplitude is non-zero, and a non-zero frequency forces
            // it true further down.
            this.animating = this.animating | this.mValues[i] != 0.0f;
            out[i] = (this.mValues[i] * wave) + offset;
            i++;
        }
        AttributeWriter.apply((AttributeValue) this.mTimePoints.valueAt(0), view, this.outputs);
        if (frequency != 0.0f) {
            this.animating = true;
        }
        return this.animating;
    }

    @Override // com.belretec.messenger.support.TimeCycleSet
    public final void setup(int curveFit) {
        SparseArray timePoints = this.mTimePoints;
        int count = timePoints.size();
        int dimensionality = ((AttributeValue) timePoints.valueAt(0)).valueCount();
        double[] times = new double[count];
        // Two extra slots after the attribute's components hold the frequency and the offset.
        this.mValues = new float[(dimensionality + 2)];
        this.outputs = new float[dimensionality];
        double[][] values = (double[][]) Array.newInstance(double.class, count, dimensionality + 2);
        for (int i = 0; i < count; i++) {
            int key = timePoints.keyAt(i);
            AttributeValue attribute = (AttributeValue) timePoints.valueAt(i);
            float[] keyFrame = (float[]) this.keyFrames.valueAt(i);
            // Keys are scaled by 0.01, so a key of 50 becomes curve time 0.5.
            times[i] = ((double) key) * 0.01d;
            attribute.copyValues(this.mValues);
            int j = 0;
            while (true) {
                float[] current = this.mValues;
                if (j >= current.length) {
                    break;
                }
                values[i][j] = (double) current[j];
                j++;
            }
            // Each keyframe's first two floats give that frame's frequency and offset, so
            // keyFrames must line up index for index with mTimePoints.
            values[i][dimensionality] = (double) keyFrame[0];
            values[i][dimensionality + 1] = (double) keyFrame[1];
        }
        this.curve = BaseCurve.create(curveFit, times, values);
    }
}
