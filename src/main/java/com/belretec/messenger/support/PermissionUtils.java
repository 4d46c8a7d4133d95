/*
 * Static helper that forwards to the activity's own check of whether to show a permission
 * rationale.
 */
package com.belretec.messenger.support;

import android.app.Activity;

public abstract class PermissionUtils
{
    public static boolean shouldShowRationale(final Activity activity, final String permission) {
        return activity.shouldShowRequestPermissionRationale(permission);
    }
}
