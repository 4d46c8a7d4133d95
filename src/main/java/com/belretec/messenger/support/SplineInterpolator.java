/*
 * Cubic Hermite spline over ascending sample times, with one or more value dimensions per sample.
 * The constructor derives a tangent per point and dimension from neighboring secants, flattens or
 * rescales them per segment, and keeps them for all later queries. Value queries find the segment
 * containing t and evaluate the Hermite basis there. Times before the first or after the last
 * sample are extended linearly with the end slope from slopesAt or slopeAt. valueAt and slopeAt
 * read only the first dimension, while the array variants fill every dimension into a
 * caller-supplied array.
 */
package com.belretec.messenger.support;

import java.lang.reflect.Array;

public final class SplineInterpolator extends BaseCurve {
    public final double[] timePoints;
    public final double[][] values;
    /**
     * Scratch array for end slopes, reused by valuesAt and floatValuesAt on each extrapolating
     * call instead of allocating.
     */
    public final double[] slopeBuffer;
    /**
     * Tangent per sample and dimension, in value units per time unit; evaluation multiplies it by
     * the segment width.
     */
    public final double[][] tangents;

    /**
     * Needs at least two samples, since the last tangent reads secant length - 2, and every values
     * row must be as wide as values[0]; equal neighboring times divide by zero.
     */
    public SplineInterpolator(double[] timePoints, double[][] values) {
        this.timePoints = timePoints;
        this.values = values;
        int length = timePoints.length;
        int dimensions = values[0].length;
        this.slopeBuffer = new double[dimensions];
        double[][] s = (double[][]) Array.newInstance(Double.TYPE, length - 1, dimensions);
        double[][] t = (double[][]) Array.newInstance(Double.TYPE, length, dimensions);
        // Tangents start as the first secant at the first point, the mean of the two adjacent
        // secants at inner points, and the last secant at the end. Example: times 0, 1, 2 with
        // values 0, 2, 2 give secants 2, 0 and tangents 2, 1, 0.
        for (int dim = 0; dim < dimensions; dim++) {
            for (int l = 0; l < length - 1; l++) {
                double dt = timePoints[l + 1] - timePoints[l];
                s[l][dim] = (values[l + 1][dim] - values[l][dim]) / dt;
                if (l == 0) {
                    t[l][dim] = s[l][dim];
                } else {
                    int previous = l - 1;
                    t[l][dim] = (s[previous][dim] + s[l][dim]) * 0.5d;
                }
            }
            t[length - 1][dim] = s[length - 2][dim];
        }
        // Scale down tangents that are too steep so the curve stays monotonic.
        for (int k = 0; k < length - 1; k++) {
            for (int dim = 0; dim < dimensions; dim++) {
                double tk = s[k][dim];
                // A flat segment gets zero tangents at both ends, so it stays exactly flat; in the
                // example the second segment is flat, so the tangents end as 2, 0, 0.
                if (tk == 0.0d) {
                    t[k][dim] = 0.0d;
                    t[k + 1][dim] = 0.0d;
                } else {
                    // Tangents are compared as ratios to the segment's secant and, when rescaled,
                    // are turned back into slopes by multiplying by that secant again.
                    double t0 = t[k][dim] / tk;
                    double t1 = t[k + 1][dim] / tk;
                    double hypot = Math.hypot(t0, t1);
                    if (hypot > 9.0d) {
                        double scale = 3.0d / hypot;
                        t[k][dim] = t0 * scale * s[k][dim];
                        t[k + 1][dim] = scale * t1 * s[k][dim];
                    }
                }
            }
        }
        this.tangents = t;
    }

    /**
     * Derivative of hermiteInterpolate with respect to the normalized position t, not time, so
     * callers divide by h. At t = 0 it gives h * t1, so the slope at a segment start is exactly
     * t1.
     */
    public static double hermiteDerivative(double h, double t, double y1, double y2, double t1, double t2) {
        double tSquared = t * t;
        double sixT = t * 6.0;
        double threeH = 3.0 * h;
        return h * t1 + (threeH * t1 * tSquared + (threeH * t2 * tSquared + (6.0 * tSquared * y1 + (sixT * y2 + -6.0 * tSquared * y2) - sixT * y1))
                - 2.0 * h * t2 * t - 4.0 * h * t1 * t);
    }

    /**
     * Hermite basis with normalized t in [0, 1] and tangents scaled by the segment width h. It
     * returns y1 at t = 0 and y2 at t = 1; with h 1, y1 0, y2 2, t1 2, t2 0 and t 0.5 it gives
     * 0.25 + 1 = 1.25.
     */
    public static double hermiteInterpolate(double h, double t, double y1, double y2, double t1, double t2) {
        double tSquared = t * t;
        double tCubed = tSquared * t;
        double threeTSquared = 3.0 * tSquared;
        double hT2 = h * t2;
        double hT1 = h * t1;
        return hT1 * t + (tCubed * hT1 + (hT2 * tCubed + (tCubed * 2.0 * y1 + (threeTSquared * y2 + -2.0 * tCubed * y2) - threeTSquared * y1 + y1)) - hT2 * tSquared
                - 2.0 * h * t1 * tSquared);
    }

    @Override
    public final double valueAt(double t) {
        double[] timePoints = this.timePoints;
        int last = timePoints.length;
        double first = timePoints[0];
        double[][] values = this.values;
        double start;
        double offset;
        double slope;
        if (t <= first) {
            start = values[0][0];
            offset = t - first;
            slope = slopeAt(first);
        } else {
            last--;
            double end = timePoints[last];
            if (!(t >= end)) {
                // Scans segments in order and stops at the first whose end lies beyond t, so an
                // exact sample time returns the stored value directly.
                for (int k = 0; k < last; k++) {
                    double t0 = timePoints[k];
                    if (t == t0) {
                        return values[k][0];
                    }
                    int next = k + 1;
                    double t1 = timePoints[next];
                    if (t < t1) {
                        double h = t1 - t0;
                        double y1 = values[k][0];
                        double y2 = values[next][0];
                        double[][] tangents = this.tangents;
                        return hermiteInterpolate(h, (t - t0) / h, y1, y2, tangents[k][0], tangents[next][0]);
                    }
                }
                // Reached when no segment claims t, for example with NaN, which fails every
                // comparison.
                return 0.0;
            }
            start = values[last][0];
            offset = t - end;
            slope = slopeAt(end);
        }
        return slope * offset + start;
    }

    @Override
    public final void valuesAt(double t, double[] out) {
        double[] timePoints = this.timePoints;
        int length = timePoints.length;
        double[][] values = this.values;
        int i = 0;
        int dimensions = values[0].length;
        double first = timePoints[0];
        double[] slopes = this.slopeBuffer;
        if (t <= first) {
            slopesAt(first, slopes);
            for (int j = 0; j < dimensions; j++) {
                double start = values[0][j];
                out[j] = (t - timePoints[0]) * slopes[j] + start;
            }
            return;
        }
        int lastIndex = length - 1;
        double last = timePoints[lastIndex];
        if (t >= last) {
            slopesAt(last, slopes);
            for (; i < dimensions; i++) {
                double start = values[lastIndex][i];
                out[i] = (t - timePoints[lastIndex]) * slopes[i] + start;
            }
            return;
        }
        for (int k = 0; k < length - 1; k++) {
            if (t == timePoints[k]) {
                for (int j = 0; j < dimensions; j++) {
                    out[j] = values[k][j];
                }
            }
            int next = k + 1;
            double t1 = timePoints[next];
            if (t < t1) {
                double t0 = timePoints[k];
                double h = t1 - t0;
                double x = (t - t0) / h;
                for (; i < dimensions; i++) {
                    double y1 = values[k][i];
                    double y2 = values[next][i];
                    double[][] tangents = this.tangents;
                    out[i] = hermiteInterpolate(h, x, y1, y2, tangents[k][i], tangents[next][i]);
                }
                return;
            }
        }
    }

    @Override
    public final void floatValuesAt(double t, float[] out) {
        double[] timePoints = this.timePoints;
        int length = timePoints.length;
        double[][] values = this.values;
        int i = 0;
        int dimensions = values[0].length;
        double first = timePoints[0];
        double[] slopes = this.slopeBuffer;
        if (t <= first) {
            slopesAt(first, slopes);
            for (int j = 0; j < dimensions; j++) {
                double start = values[0][j];
                out[j] = (float) ((t - timePoints[0]) * slopes[j] + start);
            }
            return;
        }
        int lastIndex = length - 1;
        double last = timePoints[lastIndex];
        if (t >= last) {
            slopesAt(last, slopes);
            for (; i < dimensions; i++) {
                double start = values[lastIndex][i];
                out[i] = (float) ((t - timePoints[lastIndex]) * slopes[i] + start);
            }
            return;
        }
        for (int k = 0; k < length - 1; k++) {
            if (t == timePoints[k]) {
                for (int j = 0; j < dimensions; j++) {
                    out[j] = (float) values[k][j];
                }
            }
            int next = k + 1;
            double t1 = timePoints[next];
            if (t < t1) {
                double t0 = timePoints[k];
                double h = t1 - t0;
                double x = (t - t0) / h;
                for (; i < dimensions; i++) {
                    double y1 = values[k][i];
                    double y2 = values[next][i];
                    double[][] tangents = this.tangents;
                    out[i] = (float) hermiteInterpolate(h, x, y1, y2, tangents[k][i], tangents[next][i]);
                }
                return;
            }
        }
    }

    @Override
    public final void slopesAt(double t, double[] out) {
        double[] timePoints = this.timePoints;
        int length = timePoints.length;
        double[][] values = this.values;
        int i = 0;
        int dimensions = values[0].length;
        double clamped = timePoints[0];
        if (!(t <= clamped)) {
            clamped = timePoints[length - 1];
            if (!(t >= clamped)) {
                clamped = t;
            }
        }
        int k = 0;
        while (k < length - 1) {
            int next = k + 1;
            double t1 = timePoints[next];
            if (!(clamped <= t1)) {
                k = next;
                continue;
            }
            double t0 = timePoints[k];
            double h = t1 - t0;
            double x = (clamped - t0) / h;
            for (; i < dimensions; i++) {
                double y1 = values[k][i];
                double y2 = values[next][i];
                double[][] tangents = this.tangents;
                out[i] = hermiteDerivative(h, x, y1, y2, tangents[k][i], tangents[next][i]) / h;
            }
            break;
        }
    }

    @Override
    public final double[] getTimePoints() {
        return timePoints;
    }

    /**
     * First-dimension version of slopesAt; with the example spline, any t at or before 0 clamps to
     * 0 and returns the first tangent, 2.
     */
    public final double slopeAt(double t) {
        double[] timePoints = this.timePoints;
        int length = timePoints.length;
        double clamped = timePoints[0];
        if (!(t < clamped)) {
            clamped = timePoints[length - 1];
            if (!(t >= clamped)) {
                clamped = t;
            }
        }
        for (int k = 0; k < length - 1; k++) {
            int next = k + 1;
            double t1 = timePoints[next];
            if (clamped <= t1) {
                double t0 = timePoints[k];
                double h = t1 - t0;
                double[][] values = this.values;
                double y1 = values[k][0];
                double y2 = values[next][0];
                double[][] tangents = this.tangents;
                return hermiteDerivative(h, (clamped - t0) / h, y1, y2, tangents[k][0], tangents[next][0]) / h;
            }
        }
        // Reached only when no segment end is at or above the clamped time, for instance with NaN
        // input.
        return 0.0;
    }
}
