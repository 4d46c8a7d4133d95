/*
 * One callback class covers six request outcomes, and kind picks the branch at construction. Every
 * branch first posts false into the view model's isLoading wrapped in a OneShot. Kinds 0, 2 and 4
 * then post the response they receive: kind 0 posts a callback response, and kinds 2 and 4 post an
 * active-request response. Kind 1 only clears loading, while kind 3 and the default case also wrap
 * the Throwable into an ErrorInfo and post it to errorMessage. Each branch returns
 * UnitValue.INSTANCE.
 */
package com.belretec.messenger.support;

import com.norrifen.app.android.lillydoonamesfinderapp.data.model.ActiveRequestResponse;
import com.norrifen.app.android.lillydoonamesfinderapp.data.model.CallbackResponse;
import com.norrifen.app.android.lillydoonamesfinderapp.ui.main.settings.customercare.callback.request.RequestCallbackViewModel;

public final class RequestCallbackObserver extends LambdaBase implements UnaryFunction {
    public final int kind;

    public final RequestCallbackViewModel viewModel;

    public RequestCallbackObserver(RequestCallbackViewModel viewModel, int kind) {
        // The 1 passed up is the function's arity: invoke takes one argument.
        super(1);
        this.kind = kind;
        this.viewModel = viewModel;
    }

    @Override
    public final Object invoke(Object obj) {
        // The argument is cast to the type its kind expects, so a mismatched object throws
        // ClassCastException.
        switch (this.kind) {
            case 0: {
                CallbackResponse callbackResponse = (CallbackResponse) obj;
                RequestCallbackViewModel model = this.viewModel;
                androidx.lifecycle.c loading = model.isLoading;
                Boolean bool = Boolean.FALSE;
                // Loading is cleared before the result is posted, in this and every other branch.
                loading.c(new OneShot(bool));
                model.callbackResponse.c(new OneShot(callbackResponse));
                return UnitValue.INSTANCE;
            }
            case 1: {
                // The error is not read; this kind only stops the loading state.
                Throwable error = (Throwable) obj;
                androidx.lifecycle.c loading = this.viewModel.isLoading;
                Boolean bool = Boolean.FALSE;
                loading.c(new OneShot(bool));
                return UnitValue.INSTANCE;
            }
            case 2: {
                ActiveRequestResponse activeRequestResponse = (ActiveRequestResponse) obj;
                RequestCallbackViewModel model = this.viewModel;
                androidx.lifecycle.c loading = model.isLoading;
                Boolean bool = Boolean.FALSE;
                loading.c(new OneShot(bool));
                model.activeRequestResponse.c(new OneShot(activeRequestResponse));
                return UnitValue.INSTANCE;
            }
            case 3: {
                Throwable error = (Throwable) obj;
                RequestCallbackViewModel model = this.viewModel;
                androidx.lifecycle.c loading = model.isLoading;
                Boolean bool = Boolean.FALSE;
                loading.c(new OneShot(bool));
                androidx.lifecycle.c errorMessage = model.errorMessage;
                // The Throwable goes through a null check before it is wrapped.
                NullChecks.check(error);
                ErrorInfo info = (ErrorInfo) new TypedWrapper(error).value;
                errorMessage.c(new OneShot(info));
                return UnitValue.INSTANCE;
            }
            case 4: {
                // Handled exactly as kind 2.
                ActiveRequestResponse activeRequestResponse = (ActiveRequestResponse) obj;
                RequestCallbackViewModel model = this.viewModel;
                androidx.lifecycle.c loading = model.isLoading;
                Boolean bool = Boolean.FALSE;
                loading.c(new OneShot(bool));
                model.activeRequestResponse.c(new OneShot(activeRequestResponse));
                return UnitValue.INSTANCE;
            }
            // Covers kind 5 and any other value, handled like kind 3.
            default: {
                Throwable error = (Throwable) obj;
                RequestCallbackViewModel model = this.viewModel;
                androidx.lifecycle.c loading = model.isLoading;
                Boolean bool = Boolean.FALSE;
                loading.c(new OneShot(bool));
                androidx.lifecycle.c errorMessage = model.errorMessage;
                NullChecks.check(error);
                ErrorInfo info = (ErrorInfo) new TypedWrapper(error).value;
                errorMessage.c(new OneShot(info));
                return UnitValue.INSTANCE;
            }
        }
    }
}
