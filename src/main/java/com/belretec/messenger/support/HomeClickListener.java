/*
 * Click handler for the home screen's update prompt, where kind picks the button: 0 records a
 * dismissal event, and any other value logs an update-now event and opens this app's store
 * listing. The listing is opened through the activity's unwrapped context, and only when that
 * context is a BaseNavigationActivity; otherwise the click logs the event and does nothing else.
 */
package com.belretec.messenger.support;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.norrifen.app.android.lillydoonamesfinderapp.activities.home.HomeActivity;

import java.util.LinkedHashMap;
import kotlin.jvm.internal.Intrinsics;

public final class HomeClickListener implements View.OnClickListener {

    public HomeClickListener(HomeActivity homeActivity, int data) {
        this.kind = data;
        this.activity = homeActivity;
    }

    @Override
    public final void onClick(View view) {
        HomeActivity activity = this.activity;
        switch (this.kind) {
            default: {
                Intrinsics.checkNotNullParameter(activity, "this$0");
                // Dereferencing the tracker makes a null tracker fail with NullPointerException
                // before anything is logged.
                activity.analyticsTracker.getClass();
                LinkedHashMap params = AnalyticsReporter.baseParameters();
                Context fallbackTarget = null;
                AnalyticsReporter.logEvent("update_available_update_now", null, params);
                String packageName = activity.getPackageName();
                try {
                    // The first intent uses the market URI scheme with this app's package name; if
                    // the unwrapped context is not a BaseNavigationActivity, no activity starts
                    // and no fallback runs.
                    Context unwrapped = ContextUnwrapper.unwrap(activity);
                    Activity hostActivity;
                    if (unwrapped instanceof Activity) {
                        hostActivity = (Activity) unwrapped;
                    } else {
                        hostActivity = null;
                    }
                    Context target;
                    if (hostActivity instanceof BaseNavigationActivity) {
                        target = (BaseNavigationActivity) hostActivity;
                    } else {
                        target = null;
                    }
                    if (target != null) {
                        target.startActivity(new Intent("android.intent.action.VIEW", Uri.parse("market://details?id=" + packageName)));
                    }
                } catch (ActivityNotFoundException ex) {
                    // No store app available: fall back to the web page of the store
                    Context unwrapped = ContextUnwrapper.unwrap(activity);
                    Activity hostActivity;
                    if (unwrapped instanceof Activity) {
                        hostActivity = (Activity) unwrapped;
                    } else {
                        hostActivity = null;
                    }
                    if (hostActivity instanceof BaseNavigationActivity) {
                        fallbackTarget = (BaseNavigationActivity) hostActivity;
                    }
                    if (fallbackTarget != null) {
                        // If the web intent also finds no activity, its ActivityNotFoundException
                        // is not caught here and leaves onClick.
                        fallbackTarget.startActivity(new Intent("android.intent.action.VIEW", Uri.parse("https://play.google.com/store/apps/details?id=" + packageName)));
                    }
                }
                return;
            }
            case 0: {
                Intrinsics.checkNotNullParameter(activity, "this$0");
                // Dismissal logs its own event name through the same tracker and opens nothing.
                EventTracking.trackEvent(activity.analyticsTracker, "update_available_dismissed", "EVENT_TOKEN");
                return;
            }
        }
    }

    public final int kind;
    public final HomeActivity activity;
}
