/*
 * Transition that animates a TextView's horizontal scale. The capture methods record scaleX before
 * and after a scene change under one key, and createAnimator returns a ValueAnimator between the
 * two values whose update listener receives the end view.
 */
package com.belretec.messenger.support;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.HashMap;

public final class TextScaleTransition extends BaseTransition {
    @Override
    public final void captureStartValues(TransitionState state) {
        View view = state.view;
        if (view instanceof TextView) {
            state.values.put("android:textscale:scale", Float.valueOf(((TextView) view).getScaleX()));
        }
    }

    @Override
    public final void captureEndValues(TransitionState state) {
        View view = state.view;
        if (view instanceof TextView) {
            state.values.put("android:textscale:scale", Float.valueOf(((TextView) view).getScaleX()));
        }
    }

    @Override
    public final Animator createAnimator(ViewGroup sceneRoot, TransitionState startValues, TransitionState endValues) {
        ValueAnimator ofFloat;
        // Views that are not TextViews, or a missing start or end state, get no animator.
        if (startValues != null && endValues != null && (startValues.view instanceof TextView) && (endValues.view instanceof TextView)) {
            TextView textView = (TextView) endValues.view;
            HashMap map = startValues.values;
            HashMap map2 = endValues.values;
            float f = 1.0f;
            // A missing recorded scale counts as 1.0, so a start of 0.8 with no end value animates
            // from 0.8 to 1.0.
            float floatValue = map.get("android:textscale:scale") != null ? ((Float) map.get("android:textscale:scale")).floatValue() : 1.0f;
            if (map2.get("android:textscale:scale") != null) {
                f = ((Float) map2.get("android:textscale:scale")).floatValue();
            }
            // Equal scales return null so no animation runs, for example when neither state
            // recorded a value.
            if (floatValue == f) {
                return null;
            }
            ofFloat = ValueAnimator.ofFloat(floatValue, f);
            ofFloat.addUpdateListener(new ValueUpdateListener(9, textView));
            return ofFloat;
        }
        ofFloat = null;
        return ofFloat;
    }
}
