/*
 * Click handler shared by a registration fragment's buttons, where the action code fixed at
 * construction decides what a click does. Code 0 and any code outside 0 to 2 go back through the
 * activity. Code 1 records a tracking event and passes the four form fields to the view model's
 * register call. Code 2 opens the country picker with the fragment's launcher. Branch 1 throws if
 * the view binding is not set.
 */
package com.belretec.messenger.support;

import android.content.Context;
import android.view.View;

import com.norrifen.app.android.lillydoonamesfinderapp.ui.login.LoginViewModel;

import java.util.LinkedHashMap;
import kotlin.jvm.internal.Intrinsics;

public final class RegistrationButtonsListener implements View.OnClickListener {
    public final int action;
    public final RegistrationFragment fragment;

    public RegistrationButtonsListener(RegistrationFragment registrationFragment, int i) {
        this.action = i;
        this.fragment = registrationFragment;
    }

    @Override
    public final void onClick(View view) {
        int i = this.action;
        final RegistrationFragment registrationFragment = this.fragment;
        switch (i) {
            case 0:
                Intrinsics.checkNotNullParameter(registrationFragment, "this$0");
                registrationFragment.requireActivity().onBackPressed();
                return;
            case 1:
                Intrinsics.checkNotNullParameter(registrationFragment, "this$0");
                // getClass is called only for its implicit null check, which throws
                // NullPointerException if pendingRequests is null; the result is discarded.
                registrationFragment.pendingRequests.getClass();
                // Starts from the map of user parameters EventTracker returns and adds the page
                // name before sending register_tapped.
                LinkedHashMap mutableMap = EventTracker.getUserParams();
                mutableMap.put("page", "account settings screen");
                EventTracker.trackEvent("register_tapped", "xbqbj1", mutableMap);
                LoginViewModel viewModel = registrationFragment.getViewModel();
                Context context = registrationFragment.requireContext();
                RegistrationBinding firstNameBinding = registrationFragment.binding;
                if (firstNameBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                // String.valueOf gives an empty string for an empty field and the text null if
                // getText returns null, so register never receives a null.
                String firstName = String.valueOf(firstNameBinding.form.firstNameInput.getText());
                RegistrationBinding lastNameBinding = registrationFragment.binding;
                if (lastNameBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                String lastName = String.valueOf(lastNameBinding.form.lastNameInput.getText());
                RegistrationBinding emailBinding = registrationFragment.binding;
                if (emailBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                String email = String.valueOf(emailBinding.form.emailInput.getText());
                RegistrationBinding passwordBinding = registrationFragment.binding;
                if (passwordBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                // Arguments go in the order context, first name, last name, email, password;
                // binding is re-read and checked for each field.
                viewModel.register(context, firstName, lastName, email, String.valueOf(passwordBinding.form.passwordInput.getText()));
                return;
            case 2:
                Intrinsics.checkNotNullParameter(registrationFragment, "this$0");
                // The hosting activity must be a BaseNavigationActivity or the cast throws; -1,
                // null and 10 are passed through as given, together with registerLauncher.
                BaseNavigationActivity.startPickCountryActivity$default((BaseNavigationActivity) registrationFragment.requireActivity(), -1, null, registrationFragment.registerLauncher, 10);
                return;
            default:
                Intrinsics.checkNotNullParameter(registrationFragment, "this$0");
                // Back navigation (the shared view model's back-pressed event is another version's:
                // none in this one).
                registrationFragment.requireActivity().onBackPressed();
                return;
        }
    }
}
