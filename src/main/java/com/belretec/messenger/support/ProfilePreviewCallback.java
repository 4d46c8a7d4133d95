/*
 * One-argument callback whose kind field selects its behavior: kind 0 handles a loaded
 * MyFamilyProfile, and any other kind handles a Throwable. Both paths first post a false loading
 * event to the view model. They then publish a one-shot result: the profile data goes to the save
 * state, or an error mapped by ErrorMapper goes to the edit state. invoke returns Unit in both
 * cases.
 */
package com.belretec.messenger.support;

import com.norrifen.app.android.lillydoonamesfinderapp.data.model.MyFamilyProfile;
import com.norrifen.app.android.lillydoonamesfinderapp.data.model.ProfileBabyBuddiesResponse;
import com.norrifen.app.android.lillydoonamesfinderapp.ui.main.babybuddies.game.profile.edit.preview.BBProfilePreviewViewModel;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ProfilePreviewCallback  extends Lambda implements Function1 {

    public final BBProfilePreviewViewModel viewModel;
    public final int kind;

    public ProfilePreviewCallback(BBProfilePreviewViewModel viewModel, int i) {
        super(1);
        kind = i;
        this.viewModel = viewModel;

    }
    @Override
    public final Object invoke(Object obj) {
        int i = kind;
        BBProfilePreviewViewModel viewModel = this.viewModel;
        switch (i) {
            case 0:
                MyFamilyProfile myFamilyProfile = (MyFamilyProfile) obj;
                viewModel.getLoadingState().updateValue(new Event(false));
                // A null profile or null data skips the save update, leaving the loading flag as
                // the only change.
                ProfileBabyBuddiesResponse data = myFamilyProfile != null ? myFamilyProfile.getData() : null;
                if (data != null) {
                    viewModel.getSaveState().updateValue(new OneShot(data));
                }
                return Unit.INSTANCE;
            default:
                Throwable th = (Throwable) obj;
                viewModel.getLoadingState().updateValue(new Event(false));
                // A null throwable fails this check before ErrorMapper ever sees it.
                Intrinsics.checkNotNull(th);
                ((MutableLoadingState) viewModel.getEditState()).updateValue(new OneShot(ErrorMapper.fromThrowable(th)));
                return Unit.INSTANCE;
        }
    }

}
