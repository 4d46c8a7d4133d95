/*
 * Handles clicks on a MatchProfileFragment in three modes picked by variant. 0 goes back through
 * the activity, 1 hides the bottom sheet, and any other value starts the super like request on the
 * profile view model. The same object also serves as a dialog button listener. In that role it
 * runs the view handler with no view, which is possible because none of the modes reads the view.
 */
package com.belretec.messenger.support;

import android.content.DialogInterface;
import android.view.View;

import androidx.lifecycle.ViewModelKt;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlin.coroutines.EmptyCoroutineContext;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.norrifen.app.android.lillydoonamesfinderapp.ui.main.babybuddies.game.profile.profilepreview.ProfilePreviewViewModel;
import kotlin.jvm.internal.Intrinsics;

public final class ProfileSheetClickListener implements View.OnClickListener, DialogInterface.OnClickListener {
    /**
     * 0 or 1 select those modes; every other value selects the super like request.
     */
    public final int variant;
    public final MatchProfileFragment fragment;

    public ProfileSheetClickListener(MatchProfileFragment matchProfileFragment, int i) {
        this.variant = i;
        this.fragment = matchProfileFragment;
    }

    /** As a dialog's button (the super like confirmation's yes, FragmentAction): the same action. */
    @Override
    public final void onClick(DialogInterface dialog, int which) {
        onClick((View) null);
    }

    @Override
    public final void onClick(View view) {
        switch (this.variant) {
            case 0:
                BaseFragment baseFragment = this.fragment;
                Intrinsics.checkNotNullParameter(baseFragment, "this$0");
                ((BaseNavigationActivity) baseFragment.requireActivity()).onBackPressed();
                return;
            case 1:
                MatchProfileFragment matchProfileFragment = this.fragment;
                Intrinsics.checkNotNullParameter(matchProfileFragment, "this$0");
                BottomSheetBehavior bottomSheetBehavior = matchProfileFragment.bottomSheetBehavior;
                // bottomSheetBehavior must be set up before this mode is clicked; otherwise an
                // uninitialized-property exception is thrown.
                if (bottomSheetBehavior != null) {
                    bottomSheetBehavior.setState(BottomSheetBehavior.STATE_HIDDEN);
                    return;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("bottomSheetBehavior");
                    throw null;
                }
            default:
                MatchProfileFragment profileFragment = this.fragment;
                Intrinsics.checkNotNullParameter(profileFragment, "this$0");
                ProfilePreviewViewModel profileViewModel = profileFragment.getProfileViewModel();
                MutableLoadingState loadingState = profileViewModel.getLoadingState();
                try {
                    // Loading is set to true before the coroutine is launched, so observers see
                    // the loading state before the request starts.
                    loadingState.updateValue(new Event(Boolean.TRUE));
                    BuildersKt.launch(ViewModelKt.getViewModelScope(profileViewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ProfileSuperLikeCoroutine(profileViewModel, null));
                    return;
                } catch (Exception e) {
                    loadingState.updateValue(new Event(Boolean.FALSE));
                    profileViewModel.getBlockedProfile().setValue(new OneShot(ErrorMapper.fromThrowable(e)));
                    return;
                }
        }
    }
}
