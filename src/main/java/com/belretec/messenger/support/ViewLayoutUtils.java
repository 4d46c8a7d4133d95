/*
 * Reports whether the given view is currently inside a layout pass.
 */
package com.belretec.messenger.support;

import android.view.View;

public abstract class ViewLayoutUtils {
    public static boolean isInLayout(View view) {
        return view.isInLayout();
    }
}
