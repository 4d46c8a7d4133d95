/*
 * Computes slide offsets for views. The X offset keeps the view's current horizontal translation.
 * The Y offset moves the view one scene-root height away: upward for mode 0 and downward for any
 * other mode. The static helpers work on WrappedType values instead: they test for a FlexibleType
 * and return its start or end type.
 */
package com.belretec.messenger.support;

import android.view.View;
import android.view.ViewGroup;
import kotlin.jvm.internal.Intrinsics;

public final class SlideTranslation implements TranslationCalculator {
    public static final VersionNumber VERSION = new VersionNumber(1, 2, 0);
    public final int mode;

    public SlideTranslation(int mode) {
        this.mode = mode;
    }

    public static final boolean isSlideTransition(WrappedType wrappedType) {
        Intrinsics.checkNotNullParameter(wrappedType, "<this>");
        // True only when the unwrapped type is a FlexibleType.
        return wrappedType.getUnwrapped() instanceof FlexibleType;
    }

    /**
     * A FlexibleType yields its startType, a plain TypeWithArguments is returned unchanged, and
     * any other type throws ApiException.
     */
    public static final TypeWithArguments getStartSide(WrappedType wrappedType) {
        Intrinsics.checkNotNullParameter(wrappedType, "<this>");
        KotlinType unwrapped = wrappedType.getUnwrapped();
        if (unwrapped instanceof FlexibleType) {
            return ((FlexibleType) unwrapped).startType;
        }
        if (unwrapped instanceof TypeWithArguments) {
            return (TypeWithArguments) unwrapped;
        }
        throw new ApiException(7);
    }

    /**
     * Mirrors getStartSide but returns endType for a FlexibleType.
     */
    public static final TypeWithArguments getEndSide(WrappedType wrappedType) {
        Intrinsics.checkNotNullParameter(wrappedType, "<this>");
        KotlinType unwrapped = wrappedType.getUnwrapped();
        if (unwrapped instanceof FlexibleType) {
            return ((FlexibleType) unwrapped).endType;
        }
        if (unwrapped instanceof TypeWithArguments) {
            return (TypeWithArguments) unwrapped;
        }
        throw new ApiException(7);
    }

    @Override
    public float getSlideOffsetX(ViewGroup sceneRoot, View movingView) {
        // Returns the current translation unchanged, so there is no horizontal slide.
        return movingView.getTranslationX();
    }

    @Override
    public final float getSlideOffsetY(ViewGroup sceneRoot, View v) {
        switch (this.mode) {
            case 0:
                // With a scene 800 pixels high and translationY 0, mode 0 gives -800 and any other
                // mode gives 800.
                return v.getTranslationY() - sceneRoot.getHeight();
            default:
                return v.getTranslationY() + sceneRoot.getHeight();
        }
    }
}
