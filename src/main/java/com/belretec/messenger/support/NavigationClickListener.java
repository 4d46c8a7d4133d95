/*
 * One click-listener class serves several buttons of a FriendReferralMainFragment, and the action
 * code chosen at construction selects the behavior. Code 0 opens the secondary screen and code 1
 * navigates home to the subscription screen, both through the hosting BaseNavigationActivity. Code
 * 2, and every other code, builds a ReferralDescriptionFragment dialog holding the current
 * referral bonus amount and shows it.
 */
package com.belretec.messenger.support;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.norrifen.app.android.lillydoonamesfinderapp.R;
import kotlin.jvm.internal.Intrinsics;

public final class NavigationClickListener implements View.OnClickListener {
    /**
     * Selects the branch in onClick; any value other than 0, 1 or 2 behaves like 2.
     */
    public final int action;
    public final FriendReferralMainFragment fragment;

    public NavigationClickListener(FriendReferralMainFragment friendReferralMainFragment, int i) {
        this.action = i;
        this.fragment = friendReferralMainFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View it) {
        switch (this.action) {
            case 0: {
                BaseFragment owner = this.fragment;
                // requireActivity throws IllegalStateException if the fragment is not attached,
                // and the cast requires the host to be a BaseNavigationActivity.
                Intrinsics.checkNotNullParameter(owner, "this$0");
                ((BaseNavigationActivity) owner.requireActivity()).openSecondaryScreen();
                return;
            }
            case 1: {
                BaseFragment owner = this.fragment;
                Intrinsics.checkNotNullParameter(owner, "this$0");
                ((BaseNavigationActivity) owner.requireActivity()).navigateHome(R.id.subscription_screen);
                return;
            }
            case 2: {
                FriendReferralMainFragment owner = this.fragment;
                Intrinsics.checkNotNullParameter(owner, "this$0");
                FragmentActivity activity = (BaseNavigationActivity) owner.requireActivity();
                // The amount is read at click time, so the dialog shows whatever value is current
                // when the button is pressed.
                String bonusAmount = owner.getViewModel().referralBonusAmount.getValue();
                ReferralDescriptionFragment referralDescriptionFragment = new ReferralDescriptionFragment();
                Bundle bundle = new Bundle();
                // The value travels through fragment arguments, so it is restored if the dialog
                // fragment is recreated.
                bundle.putString("referralBonusAmount", bonusAmount);
                referralDescriptionFragment.setArguments(bundle);
                referralDescriptionFragment.show(activity.getSupportFragmentManager(), "referralDescriptionFragment");
                return;
            }
            // Identical to case 2, so an unrecognized action code also shows the description
            // dialog.
            default: {
                FriendReferralMainFragment owner = this.fragment;
                Intrinsics.checkNotNullParameter(owner, "this$0");
                FragmentActivity activity = (BaseNavigationActivity) owner.requireActivity();
                String bonusAmount = owner.getViewModel().referralBonusAmount.getValue();
                ReferralDescriptionFragment referralDescriptionFragment = new ReferralDescriptionFragment();
                Bundle bundle = new Bundle();
                bundle.putString("referralBonusAmount", bonusAmount);
                referralDescriptionFragment.setArguments(bundle);
                referralDescriptionFragment.show(activity.getSupportFragmentManager(), "referralDescriptionFragment");
                return;
            }
        }
    }
}
