package com.belretec.messenger.support;

import android.app.Activity;

public abstract class ActivityViewUtils {
    public static <T> T requireView(Activity activity, int id) {
        return activity.requireViewById(id);
    }
}
