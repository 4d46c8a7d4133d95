/*
 * Handles taps on a card fragment in one of two ways, chosen by an int fixed at construction
 * together with the fragment and its response. Mode 0 logs an activation-tap event and passes the
 * response's action to the hosting activity. Any other mode copies the response's coupon code to
 * the clipboard and shows a short toast.
 */
package com.belretec.messenger.support;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.view.View;
import android.widget.Toast;

import com.norrifen.app.android.lillydoonamesfinderapp.R;
import com.norrifen.app.android.lillydoonamesfinderapp.data.model.ProfileBabyBuddiesResponse;
import com.norrifen.app.android.lillydoonamesfinderapp.data.model.ads.ActionAds;
import kotlin.jvm.internal.Intrinsics;

public final class BabyBuddiesClickListener implements View.OnClickListener {
    /**
     * Selects the branch in onClick: 0 runs the action path, and every other value runs the
     * clipboard path.
     */
    public final int mode;
    public final BabyBuddiesAdsCardFragment fragment;
    public final ProfileBabyBuddiesResponse response;

    public BabyBuddiesClickListener(BabyBuddiesAdsCardFragment babyBuddiesAdsCardFragment, ProfileBabyBuddiesResponse profileBabyBuddiesResponse, int i) {
        this.mode = i;
        this.fragment = babyBuddiesAdsCardFragment;
        this.response = profileBabyBuddiesResponse;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch(this.mode) {
            case 0:
                BabyBuddiesAdsCardFragment babyBuddiesAdsCardFragment = this.fragment;
                ProfileBabyBuddiesResponse profileBabyBuddiesResponse = this.response;
                Intrinsics.checkNotNullParameter(babyBuddiesAdsCardFragment, "");
                Intrinsics.checkNotNullParameter(profileBabyBuddiesResponse, "");
                BabyBuddiesAnalyticsStateHolder babyBuddiesAnalyticsStateHolder = babyBuddiesAdsCardFragment.getViewStateHolder();
                babyBuddiesAnalyticsStateHolder.getClass();
                // The event is logged on every mode-0 tap before the action is checked, so taps on
                // a response without an action are still counted.
                EventTracker.trackEvent("BABY_BUDDIES_USER_ACTIVATION_BUTTON_TAP", "", EventTracker.getUserParams());
                ActionAds action = profileBabyBuddiesResponse.getAction();
                // With no action the tap does nothing more. requireActivity throws if the fragment
                // is detached, and the cast fails unless the host is a BaseNavigationActivity.
                if (action != null) {
                    BaseNavigationActivity activity = (BaseNavigationActivity) babyBuddiesAdsCardFragment.requireActivity();
                    profileBabyBuddiesResponse.getCoupon_code();
                    activity.handleActionAds(action);
                }
                break;
            default:
                BabyBuddiesAdsCardFragment couponFragment = this.fragment;
                ProfileBabyBuddiesResponse couponResponse = this.response;
                Intrinsics.checkNotNullParameter(couponFragment, "");
                Intrinsics.checkNotNullParameter(couponResponse, "");
                Context context = couponFragment.getContext();
                // With no context, or a service that is not a ClipboardManager, clipboardManager
                // stays null and the copy below is skipped.
                Object systemService = context != null ? context.getSystemService("clipboard") : null;
                ClipboardManager clipboardManager = systemService instanceof ClipboardManager ? (ClipboardManager) systemService : null;
                String couponCode = couponResponse.getCoupon_code();
                // A null coupon code is copied as the placeholder "-" instead, under the clip
                // label "coupon_code".
                ClipData newPlainText = ClipData.newPlainText("coupon_code", couponCode != null ? couponCode : "-");
                if (clipboardManager != null) {
                    clipboardManager.setPrimaryClip(newPlainText);
                }
                // The toast is shown whether or not the copy happened.
                Toast.makeText(couponFragment.requireContext(), couponFragment.getResources().getString(R.string.copied_to_clipboard), Toast.LENGTH_SHORT).show();
                break;
        }
    }
}
