/*
 * Single-argument callback bound to a ProfilePreviewViewModel, with switchId choosing what it does
 * when invoked. Code 0 treats the argument as a loaded profile response: it posts loading false
 * and then the profile, each wrapped in a OneShot. Every other code ignores the argument, posts
 * the we_are_sorry string resource as an error and then clears loading. It returns Unit in every
 * case.
 */
package com.belretec.messenger.support;

import com.norrifen.app.android.lillydoonamesfinderapp.R;
import com.norrifen.app.android.lillydoonamesfinderapp.data.model.ProfileBabyBuddiesResponse;
import com.norrifen.app.android.lillydoonamesfinderapp.ui.main.babybuddies.game.profile.profilepreview.ProfilePreviewViewModel;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class ProfilePreviewObserver extends Lambda implements Function1 {
    public final int switchId;
    public final ProfilePreviewViewModel viewModel;

    public ProfilePreviewObserver(ProfilePreviewViewModel model, int i) {
        super(1);
        this.switchId = i;
        this.viewModel = model;
    }

    @Override
    public final Object invoke(Object p0) {
        switch (this.switchId) {
            case 0:
                // The cast throws ClassCastException if code 0 receives anything other than a
                // ProfileBabyBuddiesResponse; a null argument passes the cast and is posted as is.
                ProfileBabyBuddiesResponse profileBabyBuddiesResponse = (ProfileBabyBuddiesResponse) p0;
                ProfilePreviewViewModel profilePreviewViewModel = this.viewModel;
                // Loading is cleared before the profile is posted, whereas the error paths post
                // the error first and clear loading second.
                profilePreviewViewModel.loadingState.post(new OneShot(Boolean.FALSE));
                profilePreviewViewModel.profileState.post(new OneShot(profileBabyBuddiesResponse));
                return Unit.INSTANCE;
            case 1:
                // Codes 1, 2 and every other value run the same two posts and never read p0, so
                // any argument, null included, is accepted.
                this.viewModel.errorState.post(new OneShot(R.string.we_are_sorry));
                this.viewModel.loadingState.post(new OneShot(Boolean.FALSE));
                return Unit.INSTANCE;
            case 2:
                this.viewModel.errorState.post(new OneShot(R.string.we_are_sorry));
                this.viewModel.loadingState.post(new OneShot(Boolean.FALSE));
                return Unit.INSTANCE;
            default:
                this.viewModel.errorState.post(new OneShot(R.string.we_are_sorry));
                this.viewModel.loadingState.post(new OneShot(Boolean.FALSE));
                return Unit.INSTANCE;
        }
    }
}
