package com.belretec.messenger.support;

import com.norrifen.app.android.lillydoonamesfinderapp.data.model.GeneralResponse;
import com.norrifen.app.android.lillydoonamesfinderapp.ui.main.settings.changepassword.ChangePasswordViewModel;

/**
 * type picks the branch in invoke. 0 expects a GeneralResponse, and any other value expects a
 * Throwable.
 */
public final class ChangePasswordCallback extends Oh0 implements iW {

    public final int type;
    public final ChangePasswordViewModel viewModel;

    public ChangePasswordCallback(ChangePasswordViewModel viewModel, int type) {
        super(1);
        this.type = type;
        this.viewModel = viewModel;
    }

    @Override
    public final Object invoke(Object obj) {
        int type = this.type;
        ChangePasswordViewModel viewModel = this.viewModel;
        switch (type) {
            case 0:
                GeneralResponse response = (GeneralResponse) obj;
                androidx.lifecycle.c loading = viewModel.loading;
                // Both branches clear the loading flag first, so loading ends whether the call
                // succeeded or failed.
                Boolean notLoading = false;
                loading.c(new OneShot(notLoading));
                viewModel.message.c(new OneShot(response.getMessage()));
                break;
            default:
                Throwable error = (Throwable) obj;
                androidx.lifecycle.c loadingState = viewModel.loading;
                Boolean stillNotLoading = false;
                loadingState.c(new OneShot(stillNotLoading));
                b90.c(error);
                // The cast relies on the TypedWrapper(Throwable) constructor always storing an
                // ErrorMessage in value. For a non-HTTP error that message is empty.
                viewModel.error.c(new OneShot((ErrorMessage) new TypedWrapper(error).value));
                break;
        }
        return Wh1.a;
    }
}
