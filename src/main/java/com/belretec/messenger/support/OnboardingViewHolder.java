package com.belretec.messenger.support;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.viewbinding.ViewBinding;

import com.norrifen.app.android.lillydoonamesfinderapp.lilWidget.LilToolbar;
import com.norrifen.app.android.lillydoonamesfinderapp.lilWidget.TrialPackProgress;
import com.norrifen.app.android.lillydoonamesfinderapp.util.NonSwipeableViewPager;

public final class OnboardingViewHolder implements ViewBinding {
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
