/*
 * Static pass-throughs to Activity permission calls and to a shared-element readiness listener;
 * each method forwards its arguments unchanged and keeps no state.
 */
package com.belretec.messenger.support;

import android.app.Activity;
import android.app.SharedElementCallback;

public abstract class ActivityPermissionHelper
{
    public static void requestPermissionsCompat(Activity activity, String[] permissions,
                                         int requestCode)
    {
        activity.requestPermissions(permissions, requestCode);
    }

    public static boolean shouldShowPermissionRationale(Activity activity, String permission)
    {
        return activity.shouldShowRequestPermissionRationale(permission);
    }

    /**
     * The argument must be a SharedElementCallback.OnSharedElementsReadyListener; anything else
     * throws ClassCastException.
     */
    public static void notifySharedElementsReady(Object transition)
    {
        ((SharedElementCallback.OnSharedElementsReadyListener) transition).onSharedElementsReady();
    }
}
