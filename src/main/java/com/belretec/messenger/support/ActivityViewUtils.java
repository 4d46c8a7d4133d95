/*
 * Static helper that finds a view by id through Activity.requireViewById, which throws instead of
 * returning null when no view matches.
 */
package com.belretec.messenger.support;

import android.app.Activity;
import android.view.View;

public abstract class ActivityViewUtils {
    public static <T extends View> T requireView(Activity activity, int id) {
        return activity.requireViewById(id);
    }
}
