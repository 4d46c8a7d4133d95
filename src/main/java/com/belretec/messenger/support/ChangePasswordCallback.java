/*
 * One callback class serves two roles, chosen by type. Type 0 handles a successful
 * GeneralResponse, and any other type handles a Throwable. Both paths first post false to the view
 * model's loading state, wrapped in OneShot. They then post either the response message or the
 * mapped error, and return Unit.
 */
package com.belretec.messenger.support;

import com.norrifen.app.android.lillydoonamesfinderapp.data.model.GeneralResponse;
import com.norrifen.app.android.lillydoonamesfinderapp.ui.main.settings.changepassword.ChangePasswordViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ChangePasswordCallback extends Lambda implements Function1 {

    /**
     * 0 selects the success path and every other value selects the error path, so the argument
     * later passed to invoke must match the chosen role.
     */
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
                // A type-0 callback that receives anything but a GeneralResponse fails here with
                // ClassCastException.
                GeneralResponse response = (GeneralResponse) obj;
                MutableLoadingState loading = viewModel.getLoading();
                Boolean notLoading = false;
                loading.updateValue(new OneShot(notLoading));
                viewModel.getMessage().updateValue(new OneShot(response.getMessage()));
                break;
            default:
                Throwable error = (Throwable) obj;
                MutableLoadingState loadingState = viewModel.getLoading();
                Boolean stillNotLoading = false;
                loadingState.updateValue(new OneShot(stillNotLoading));
                // Throws if the error is null, before it can reach ErrorMapper.
                Intrinsics.checkNotNull(error);
                // For a non-HTTP error the message is empty.
                viewModel.getError().updateValue(new OneShot(ErrorMapper.fromThrowable(error)));
                break;
        }
        return Unit.INSTANCE;
    }
}
