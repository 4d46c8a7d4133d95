/*
 * Answers whether to show a permission rationale, preferring the PackageManager method reached by
 * reflection and using the Activity's own method when reflection fails; the bubble-launch check is
 * a direct forward.
 */
package com.belretec.messenger.support;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.pm.PackageManager;

import java.lang.reflect.InvocationTargetException;

public abstract class ActivityCompatHelper {
    public static boolean isLaunchedFromBubble(Activity activity) {
        return activity.isLaunchedFromBubble();
    }

    @SuppressLint({"BanUncheckedReflection"})
    public static boolean shouldShowPermissionRationale(Activity activity, String str) {
        // A failed lookup, a failed access or an exception thrown inside the reflected call all
        // land in the Activity fallback.
        try {
            return ((Boolean) PackageManager.class.getMethod("shouldShowRequestPermissionRationale", String.class).invoke(activity.getApplication().getPackageManager(), str)).booleanValue();
        } catch (NoSuchMethodException | IllegalAccessException | InvocationTargetException e) {
            return activity.shouldShowRequestPermissionRationale(str);
        }
    }
}
