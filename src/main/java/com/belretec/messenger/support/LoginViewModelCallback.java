/*
 * Callback for LoginViewModel results, where the id given to the constructor selects which payload
 * type invoke expects. Each branch first posts a new OneShot(false) to loading and then posts the
 * payload, wrapped in a new OneShot, to one field. Id 0 sends CurrentUserData to
 * passwordFieldError and id 1 sends a Throwable to nameFieldError. Id 2 sends ErrorMessage to
 * emailError and id 3 sends ForgotPasswordResponse to loginSuccess. Any other id sends a Throwable
 * to registerSuccess.
 */
package com.belretec.messenger.support;

import com.norrifen.app.android.lillydoonamesfinderapp.data.model.CurrentUserData;
import com.norrifen.app.android.lillydoonamesfinderapp.data.model.ForgotPasswordResponse;
import com.norrifen.app.android.lillydoonamesfinderapp.ui.login.LoginViewModel;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class LoginViewModelCallback extends Lambda implements Function1 {
    public final int $r8$classId;
    public final LoginViewModel viewModel;

    public LoginViewModelCallback(LoginViewModel loginViewModel, int i) {
        super(1);
        this.$r8$classId = i;
        this.viewModel = loginViewModel;
    }

    @Override
    public final Object invoke(Object obj) {
        // A payload of the wrong type for the chosen id fails the cast with ClassCastException
        // before loading is touched.
        int i = this.$r8$classId;
        LoginViewModel loginViewModel = this.viewModel;
        switch (i) {
            case 0:
                CurrentUserData currentUserData = (CurrentUserData) obj;
                loginViewModel.loading.c(new OneShot(Boolean.FALSE));
                loginViewModel.passwordFieldError.c(new OneShot(currentUserData));
                break;
            case 1:
                Throwable th = (Throwable) obj;
                loginViewModel.loading.c(new OneShot(Boolean.FALSE));
                androidx.lifecycle.c nameFieldError = loginViewModel.nameFieldError;
                Intrinsics.c(th);
                // The Throwable is wrapped in TypedWrapper, and only that wrapper's value field is
                // published.
                nameFieldError.c(new OneShot(new TypedWrapper(th).value));
                break;
            case 2:
                ErrorMessage errorMessage = (ErrorMessage) obj;
                Intrinsics.f(errorMessage, "it");
                loginViewModel.loading.c(new OneShot(Boolean.FALSE));
                loginViewModel.emailError.c(new OneShot(errorMessage));
                break;
            case 3:
                ForgotPasswordResponse forgotPasswordResponse = (ForgotPasswordResponse) obj;
                loginViewModel.loading.c(new OneShot(Boolean.FALSE));
                loginViewModel.loginSuccess.c(new OneShot(forgotPasswordResponse));
                break;
            // Any id other than 0 through 3, including negative ones, treats the argument as a
            // Throwable.
            default:
                Throwable th2 = (Throwable) obj;
                loginViewModel.loading.c(new OneShot(Boolean.FALSE));
                androidx.lifecycle.c registerSuccess = loginViewModel.registerSuccess;
                Intrinsics.c(th2);
                registerSuccess.c(new OneShot(new TypedWrapper(th2).value));
                break;
        }
        // The result is always Unit, and the outcome reaches callers only through the view model
        // fields.
        return Unit.a;
    }
}
