/*
 * Serves as a one-argument callback for loading content-wall preferences, with kind choosing the
 * role: kind 0 handles a successful ContentWallPreferencesResponse, and every other kind handles a
 * failure Throwable. Both roles first post a false loading Event to the view model. They then post
 * their payload wrapped in OneShot: the preferences go to genderData on success, and a mapped
 * ErrorMessage goes to errorData on failure. Each call returns Unit.
 */
package com.belretec.messenger.support;

import com.norrifen.app.android.lillydoonamesfinderapp.data.model.ContentWallPreference;
import com.norrifen.app.android.lillydoonamesfinderapp.data.model.ContentWallPreferencesResponse;
import com.norrifen.app.android.lillydoonamesfinderapp.ui.main.contentwall.settings.ContentSettingsViewModel;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ContentSettingsResultHandler extends Lambda implements Function1 {
    public final int kind;
    public final ContentSettingsViewModel viewModel;

    public ContentSettingsResultHandler(ContentSettingsViewModel contentSettingsViewModel, int i) {
        // An arity of 1 matches the single argument that invoke receives.
        super(1);
        this.kind = i;
        this.viewModel = contentSettingsViewModel;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                // An argument of the wrong type for this kind throws ClassCastException here.
                ContentWallPreferencesResponse it = (ContentWallPreferencesResponse) obj;
                ContentSettingsViewModel contentSettingsViewModel = this.viewModel;
                contentSettingsViewModel.getLoadingState().setValue(new Event(Boolean.FALSE));
                ContentWallPreference preferences = it.getPreferences();
                contentSettingsViewModel.getGenderData().setValue(new OneShot(preferences));
                return Unit.INSTANCE;
            default:
                Throwable throwable = (Throwable) obj;
                ContentSettingsViewModel baseViewModel = this.viewModel;
                baseViewModel.getLoadingState().setValue(new Event(Boolean.FALSE));
                // The failure must be non-null. It is converted through ErrorMapper and posted on
                // errorData.
                Intrinsics.checkNotNull(throwable);
                ErrorMessage error = ErrorMapper.fromThrowable(throwable);
                baseViewModel.getErrorData().setValue(new OneShot(error));
                return Unit.INSTANCE;
        }
    }
}
