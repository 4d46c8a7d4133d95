/*
 * View-binding holder for an activity's pager screen: bind looks up the root, image, progress,
 * toolbar and pager views by id and stores them, and getRoot always hands back the root layout.
 */
package com.belretec.messenger.support;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.viewbinding.ViewBinding;

import com.norrifen.app.android.lillydoonamesfinderapp.R;
import com.norrifen.app.android.lillydoonamesfinderapp.lilWidget.LilToolbar;
import com.norrifen.app.android.lillydoonamesfinderapp.lilWidget.TrialPackProgress;
import com.norrifen.app.android.lillydoonamesfinderapp.util.NonSwipeableViewPager;

public final class OnboardingViewHolder implements ViewBinding {
    /**
     * Only stored; getRoot returns rootLayout for every kind, and bind always passes 0.
     */
    public final int kind;
    public final RelativeLayout rootLayout;
    public final ImageView imageView;
    public final RelativeLayout progressLayout;
    public final TrialPackProgress trialPackProgress;
    public final RelativeLayout toolbarLayout;
    public final LilToolbar toolbar;
    public final NonSwipeableViewPager viewPager;

    public OnboardingViewHolder(RelativeLayout rootLayout, ImageView imageView, RelativeLayout progressLayout, TrialPackProgress trialPackProgress,
            RelativeLayout toolbarLayout, LilToolbar toolbar, NonSwipeableViewPager viewPager, int kind) {
        this.kind = kind;
        this.rootLayout = rootLayout;
        this.imageView = imageView;
        this.progressLayout = progressLayout;
        this.trialPackProgress = trialPackProgress;
        this.toolbarLayout = toolbarLayout;
        this.toolbar = toolbar;
        this.viewPager = viewPager;
    }

    /** The pager host's views (activity_name_sign, activity_edit_profile: the same ids). */
    public static OnboardingViewHolder bind(android.app.Activity activity) {
        // Must run after the activity's content view is set: findViewById returns null for an id
        // absent from the current hierarchy, and such nulls are stored unchecked. Each result is
        // cast to the parameter type, so an id bound to a different view class throws
        // ClassCastException.
        return new OnboardingViewHolder(activity.findViewById(R.id.rootLayout), activity.findViewById(R.id.imageView),
                activity.findViewById(R.id.progressLayout), activity.findViewById(R.id.trialPackProgress),
                activity.findViewById(R.id.toolbarLayout), activity.findViewById(R.id.toolbar),
                activity.findViewById(R.id.viewPager), 0);
    }

    @Override
    public final View getRoot() {
        switch (this.kind) {
            case 0:
                return this.rootLayout;
            default:
                return this.rootLayout;
        }
    }
}
