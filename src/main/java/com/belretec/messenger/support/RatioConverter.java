/*
 * Maps values through a spline: toRatio returns the spline's value and fromRatio its slope;
 * delegate must be set first.
 */
package com.belretec.messenger.support;

public final class RatioConverter extends RatioMapping {
    public SplineInterpolator delegate;

    @Override
    public final double fromRatio(double d) {
        return this.delegate.evaluateSlope(d);
    }

    @Override
    public final double toRatio(double d) {
        return this.delegate.evaluate(d);
    }
}
