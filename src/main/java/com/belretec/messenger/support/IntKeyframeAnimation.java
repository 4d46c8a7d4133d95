/*
 * Produces the integer value of a keyframe animation at a progress fraction, and type selects the
 * behaviour. Types 0 and 1 return an Integer from interpolateInt. Any other type returns the
 * keyframe start value without interpolating. Type 0 clamps the fraction and uses IntEvaluator.
 * Type 1 caches the unboxed end values on the keyframe and interpolates linearly without clamping.
 * When a value callback is set, both interpolating types defer to it.
 */
package com.belretec.messenger.support;

import android.graphics.PointF;

import java.util.List;

public final class IntKeyframeAnimation extends KeyframeAnimation {
    public final int type;

    public IntKeyframeAnimation(int type, List list) {
        super(list);
        this.type = type;
    }

    @Override
    public final Object getValue(Keyframe keyframe, float f) {
        switch (type) {
            case 0:
                return Integer.valueOf(interpolateInt(keyframe, f));
            case 1:
                return Integer.valueOf(interpolateInt(keyframe, f));
            default:
                // A start value of any class other than TextLayer throws ClassCastException here.
                return (TextLayer) keyframe.startValue;
        }
    }

    public int interpolateInt(Keyframe keyframe, float f) {
        int result;
        switch (type) {
            case 0: {
                Object startValue = keyframe.startValue;
                Object endValue = keyframe.endValue;
                // Both end values must be present; a keyframe with a null end throws instead of
                // producing a value.
                if (startValue == null || endValue == null) {
                    throw new IllegalStateException("Missing values for keyframe.");
                }
                int startInt = ((Integer) startValue).intValue();
                int endInt = ((Integer) endValue).intValue();
                BackPressHandler valueCallback = this.valueCallback;
                if (valueCallback != null) {
                    keyframe.data.getClass();
                    notifyCallback();
                    // With a callback set, the fraction is not used; the callback receives only
                    // the two end values.
                    result = (Integer) valueCallback.calculateValue(startValue, endValue);
                } else {
                    // The fraction is clamped to 0..1 before evaluating, so an overshooting
                    // progress such as 1.5 is treated as 1.
                    result = IntEvaluator.evaluate(startInt, MathUtils.clamp(f, 0.0f, 1.0f), endInt);
                }
                return result;
            }
            // Handles every type except 0, although getValue only sends type 1 here.
            default: {
                Object startValue = keyframe.startValue;
                Object endValue = keyframe.endValue;
                if (startValue == null || endValue == null) {
                    throw new IllegalStateException("Missing values for keyframe.");
                }
                if (this.valueCallback != null) {
                    keyframe.data.getClass();
                    notifyCallback();
                    result = (Integer) this.valueCallback.calculateValue(keyframe.startValue, endValue);
                } else {
                    // 784923401 marks a cached int that has not been filled in yet
                    int i = keyframe.startInt;
                    if (i == 784923401) {
                        int start = ((Integer) startValue).intValue();
                        keyframe.startInt = start;
                        i = start;
                    }
                    int i2 = keyframe.endInt;
                    if (i2 == 784923401) {
                        int end = ((Integer) endValue).intValue();
                        keyframe.endInt = end;
                        i2 = end;
                    }
                    PointF pointF = MathUtils.tmpPoint;
                    // Linear interpolation truncated toward zero, with no clamping: start 10, end
                    // 20 and f 0.25 give (int) 12.5 = 12, while f 1.5 gives 25.
                    result = (int) (f * (i2 - i) + i);
                }
                return result;
            }
        }
    }
}
