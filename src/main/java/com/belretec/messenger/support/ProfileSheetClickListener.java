package com.belretec.messenger.support;

import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.norrifen.app.android.lillydoonamesfinderapp.ui.main.babybuddies.game.profile.profilepreview.ProfilePreviewViewModel;
import kotlin.jvm.internal.Intrinsics;

/**
 * Variant 0 goes back, variant 1 hides the bottom sheet, and any other value starts the profile
 * action.
 */
public final class ProfileSheetClickListener implements View.OnClickListener {
    public final int variant;
    public final MatchProfileFragment fragment;

    public ProfileSheetClickListener(MatchProfileFragment matchProfileFragment, int i) {
        this.variant = i;
        this.fragment = matchProfileFragment;
    }

    @Override
    public final void onClick(View view) {
        switch (this.variant) {
            case 0:
                BaseFragment baseFragment = this.fragment;
                Intrinsics.f(baseFragment, "this$0");
                ((BaseNavigationActivity) baseFragment.q0()).onBackPressed();
                return;
            case 1:
                MatchProfileFragment matchProfileFragment = this.fragment;
                Intrinsics.f(matchProfileFragment, "this$0");
                BottomSheetBehavior bottomSheetBehavior = matchProfileFragment.bottomSheetBehavior;
                if (bottomSheetBehavior != null) {
                    // 5 is the value of BottomSheetBehavior.STATE_HIDDEN.
                    bottomSheetBehavior.D(5);
                    return;
                } else {
                    Intrinsics.n("bottomSheetBehavior");
                    throw null;
                }
            default:
                MatchProfileFragment profileFragment = this.fragment;
                Intrinsics.f(profileFragment, "this$0");
                ProfilePreviewViewModel profileViewModel = profileFragment.getProfileViewModel();
                androidx.lifecycle.c loadingState = profileViewModel.loading;
                try {
                    // Loading is switched on first. If this block throws, loading is switched off
                    // again and the error is published as a one-shot event.
                    loadingState.c(new OneShot(Boolean.TRUE));
                    CoroutineLauncher.launch(ViewModelScopes.of(profileViewModel), null, null, new ProfileSuperLikeCoroutine(profileViewModel, null), 3);
                    return;
                } catch (Exception e) {
                    loadingState.c(new OneShot(Boolean.FALSE));
                    profileViewModel.errors.c(new OneShot((ErrorModel) new TypedWrapper(e).model));
                    return;
                }
        }
    }
}
