/*
 * Reports whether a view, or any view nested inside it, has a LayoutTransition that is changing
 * layout, checking each group itself before recursing depth-first into its children.
 */
package com.belretec.messenger.support;

import android.animation.LayoutTransition;
import android.view.View;
import android.view.ViewGroup;

public final class ViewTransitionUtils {
    /**
     * One shared match_parent instance whose margins the static block sets to zero; as a single
     * mutable object, any change to it reaches every user.
     */
    public static final ViewGroup.MarginLayoutParams NO_MARGINS
            = new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);

    static {
        NO_MARGINS.setMargins(0, 0, 0, 0);
    }

    public static boolean hasLayoutTransitionInProgress(View view) {
        if (view instanceof ViewGroup) {
            final ViewGroup group = (ViewGroup) view;

            final LayoutTransition lt = group.getLayoutTransition();
            if (lt != null && lt.isChangingLayout()) {
                return true;
            }

            // Returns at the first match; a view that is not a ViewGroup returns false straight
            // away.
            for (int i = 0, count = group.getChildCount(); i < count; i++) {
                final View child = group.getChildAt(i);
                if (hasLayoutTransitionInProgress(child)) {
                    return true;
                }
            }
        }

        return false;
    }
}
