/*
 * Callback handlers for MainSettingsViewModel requests, held in one class. kind, set at
 * construction, picks what invoke does with its argument. Each branch posts a new OneShot to one
 * or more of the view model's events and returns UnitValue.INSTANCE.
 */
package com.belretec.messenger.support;

import com.norrifen.app.android.lillydoonamesfinderapp.data.model.CurrentUser;
import com.norrifen.app.android.lillydoonamesfinderapp.data.model.CurrentUserData;
import com.norrifen.app.android.lillydoonamesfinderapp.data.model.GeneralResponse;
import com.norrifen.app.android.lillydoonamesfinderapp.ui.main.settings.MainSettingsViewModel;

public final class MainSettingsCallback extends BaseLambda implements SingleArgFunction {
    /**
     * 0 handles a CurrentUser, 1 and 3 a Throwable, 2 a GeneralResponse, and any other value a
     * validation ErrorMessage.
     */
    public final int kind;
    public final MainSettingsViewModel viewModel;

    public MainSettingsCallback(MainSettingsViewModel mainSettingsViewModel, int i) {
        super(1);
        this.kind = i;
        this.viewModel = mainSettingsViewModel;
    }

    @Override
    public final Object invoke(Object obj) {
        int i = this.kind;
        MainSettingsViewModel mainSettingsViewModel = this.viewModel;
        switch (i) {
            case 0:
                CurrentUser currentUser = (CurrentUser) obj;
                // Loading is cleared first, whether or not the response carries user data.
                mainSettingsViewModel.loadingEvent.c(new OneShot(Boolean.FALSE));
                CurrentUserData data = currentUser.getData();
                // Only when the response carries data is it posted on errorEvent and stored
                // through SessionManager.updateUser.
                if (data != null) {
                    mainSettingsViewModel.errorEvent.c(new OneShot(data));
                    SessionManager.updateUser(data);
                }
                return UnitValue.INSTANCE;
            case 1:
                Throwable error = (Throwable) obj;
                androidx.lifecycle.c loadingEvent = mainSettingsViewModel.loadingEvent;
                Boolean bool = Boolean.FALSE;
                // The throwable itself is not used; this failure only ends the loading state.
                loadingEvent.c(new OneShot(bool));
                return UnitValue.INSTANCE;
            case 2:
                GeneralResponse generalResponse = (GeneralResponse) obj;
                mainSettingsViewModel.loadingEvent.c(new OneShot(Boolean.FALSE));
                mainSettingsViewModel.messageEvent.c(new OneShot(generalResponse.getMessage()));
                return UnitValue.INSTANCE;
            case 3:
                Throwable throwable = (Throwable) obj;
                // The throwable is wrapped in TypedWrapper and its value is cast to ErrorMessage.
                // Here the error is posted before loading is cleared.
                mainSettingsViewModel.requestErrorEvent.c(new OneShot((ErrorMessage) new TypedWrapper(throwable).value));
                mainSettingsViewModel.loadingEvent.c(new OneShot(Boolean.FALSE));
                return UnitValue.INSTANCE;
            default:
                ErrorMessage errorMessage = (ErrorMessage) obj;
                RuntimeHelpers.checkParameter(errorMessage, "it");
                // Validation errors leave the loading state untouched.
                this.viewModel.validationErrorEvent.c(new OneShot(errorMessage));
                return UnitValue.INSTANCE;
        }
    }
}
