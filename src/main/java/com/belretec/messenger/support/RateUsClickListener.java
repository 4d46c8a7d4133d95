/*
 * Click handler for the two answers of the store-rating bottom sheet, chosen by mode. Mode 0 logs
 * a "no" event and dismisses the sheet. Any other mode logs a "yes" event, dismisses the sheet,
 * and opens this app's store listing. Both log with the current user parameters and null as the
 * second argument.
 */
package com.belretec.messenger.support;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import java.util.LinkedHashMap;
import kotlin.jvm.internal.Intrinsics;

public final class RateUsClickListener implements View.OnClickListener {
    public final int mode;
    public final NpsStoreRatingBottomSheet fragment;

    public RateUsClickListener(NpsStoreRatingBottomSheet npsStoreRatingBottomSheet, int mode) {
        this.mode = mode;
        this.fragment = npsStoreRatingBottomSheet;
    }

    @Override
    public final void onClick(View view) {
        switch (this.mode) {
            case 0:
                NpsStoreRatingBottomSheet npsStoreRatingBottomSheet = this.fragment;
                Intrinsics.checkNotNullParameter(npsStoreRatingBottomSheet, "this$0");
                // The state holder is fetched only to null-check it through getClass; its value is
                // not used.
                npsStoreRatingBottomSheet.getStateHolder().getClass();
                EventTracker.trackEvent("rating_tool_rate_us_no", null, EventTracker.getUserParams());
                npsStoreRatingBottomSheet.dismiss();
                return;
            default:
                NpsStoreRatingBottomSheet npsStoreRatingBottomSheet2 = this.fragment;
                Intrinsics.checkNotNullParameter(npsStoreRatingBottomSheet2, "this$0");
                npsStoreRatingBottomSheet2.getStateHolder().getClass();
                LinkedHashMap userParams = EventTracker.getUserParams();
                // Stays null unless the catch branch finds a BaseNavigationActivity.
                Context fallbackActivity = null;
                EventTracker.trackEvent("rating_tool_rate_us_yes", null, userParams);
                npsStoreRatingBottomSheet2.dismiss();
                // requireContext throws if the fragment has no context at this point.
                String packageName = npsStoreRatingBottomSheet2.requireContext().getPackageName();
                // Opens the store app, falling back to the store web page when no app handles the market link.
                try {
                    Context context = npsStoreRatingBottomSheet2.getContext();
                    if (context != null) {
                        // The context may be a wrapper, so it is unwrapped to reach the activity.
                        // Only a BaseNavigationActivity starts the intent; any other context skips
                        // it without notice.
                        Context unwrapped = ContextUnwrapper.unwrap(context);
                        Activity activity = unwrapped instanceof Activity ? (Activity) unwrapped : null;
                        Context baseNavigationActivity = activity instanceof BaseNavigationActivity ? (BaseNavigationActivity) activity : null;
                        if (baseNavigationActivity != null) {
                            baseNavigationActivity.startActivity(new Intent("android.intent.action.VIEW", Uri.parse("market://details?id=" + packageName)));
                        }
                    }
                    return;
                } catch (ActivityNotFoundException unused) {
                    // Reached when no installed app handles the market URI. The same activity
                    // lookup is repeated for the web listing, and a failure of this second start
                    // is not caught.
                    Context context2 = npsStoreRatingBottomSheet2.getContext();
                    if (context2 != null) {
                        Context unwrapped2 = ContextUnwrapper.unwrap(context2);
                        Activity activity2 = unwrapped2 instanceof Activity ? (Activity) unwrapped2 : null;
                        if (activity2 instanceof BaseNavigationActivity) {
                            fallbackActivity = (BaseNavigationActivity) activity2;
                        }
                        if (fallbackActivity != null) {
                            fallbackActivity.startActivity(new Intent("android.intent.action.VIEW", Uri.parse("https://play.google.com/store/apps/details?id=" + packageName)));
                        }
                    }
                    return;
                }
        }
    }
}
