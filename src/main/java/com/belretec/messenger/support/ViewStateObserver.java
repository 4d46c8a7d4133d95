/*
 * Turns registration screen updates into UI effects on the fragment's host. Errors are shown as
 * snackbars on the binding's root view. A successful registration tracks events, shows a success
 * snackbar, saves the user, notifies a LoginActivity host and then leaves the screen. A loading
 * flag reaches only a HomeActivity host. Every branch needs the fragment attached and its binding
 * set, or requireActivity or the binding check throws.
 */
package com.belretec.messenger.support;

import android.widget.LinearLayout;

import com.norrifen.app.android.lillydoonamesfinderapp.R;
import com.norrifen.app.android.lillydoonamesfinderapp.activities.home.HomeActivity;
import com.norrifen.app.android.lillydoonamesfinderapp.activities.login.LoginActivity;
import com.norrifen.app.android.lillydoonamesfinderapp.data.model.CurrentUserData;
import com.norrifen.app.android.lillydoonamesfinderapp.data.model.RegisterResponse;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Observer;
import kotlin.jvm.internal.Intrinsics;

/**
 * One observer type serves four streams. kind decides the payload: 0 is a String (emailError), 1
 * an Event of a String (registerError), 2 the RegisterResponse with its CurrentUserData
 * (registerSuccess), and any other kind an Event of a Boolean (loadingState).
 */
public final class ViewStateObserver implements Observer {
    public final int kind;
    public final RegistrationFragment fragment;

    public ViewStateObserver(RegistrationFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(Object p0) {
        switch (this.kind) {
            case 0: {
                RegistrationFragment registrationFragment = this.fragment;
                Intrinsics.checkNotNullParameter(registrationFragment, "this$0");
                // A null payload skips the handling entirely, so nothing is shown.
                String errorMessage = (String) p0;
                if (errorMessage != null) {
                    // requireActivity is called before the binding check, so a detached fragment
                    // fails there first with IllegalStateException.
                    FragmentActivity activity = registrationFragment.requireActivity();
                    RegistrationBinding binding = registrationFragment.binding;
                    if (binding == null) {
                        // A null binding means the view is not set up. This throws
                        // UninitializedPropertyAccessException instead of showing the message.
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    LinearLayout root = binding.root;
                    Intrinsics.checkNotNullExpressionValue(root, "getRoot(...)");
                    // The title is empty and the stream text is the message. The last two
                    // arguments are the same in every branch.
                    SnackbarHelper.show(activity, root, "", errorMessage, MessageType.ERROR, null, 64);
                }
                return;
            }
            case 1: {
                RegistrationFragment registrationFragment = this.fragment;
                Intrinsics.checkNotNullParameter(registrationFragment, "this$0");
                // The value comes from the Event's take. When take yields null, the branch does
                // nothing.
                String str = (String) ((Event) p0).take();
                if (str != null) {
                    FragmentActivity activity = registrationFragment.requireActivity();
                    RegistrationBinding binding = registrationFragment.binding;
                    if (binding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    LinearLayout root = binding.root;
                    Intrinsics.checkNotNullExpressionValue(root, "getRoot(...)");
                    // Unlike the plain error branch, this one gives a fixed title from resources
                    // and uses the event text as the message.
                    SnackbarHelper.show(activity, root, registrationFragment.requireContext().getString(R.string.an_error_occurred), str, MessageType.ERROR, null, 64);
                }
                return;
            }
            case 2: {
                RegistrationFragment registrationFragment = this.fragment;
                Intrinsics.checkNotNullParameter(registrationFragment, "this$0");
                // A response with no user ends the branch with no tracking, message or navigation.
                CurrentUserData it = ((RegisterResponse) p0).getUser();
                if (it != null) {
                    // The first tracking event is sent before anything is shown or saved, so it is
                    // recorded even if the binding check below throws.
                    EventTracker.trackEvent("registration_successful", null, EventTracker.getUserParams());
                    FragmentActivity activity = registrationFragment.requireActivity();
                    RegistrationBinding binding = registrationFragment.binding;
                    if (binding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    LinearLayout root = binding.root;
                    Intrinsics.checkNotNullExpressionValue(root, "getRoot(...)");
                    SnackbarHelper.show(activity, root, "", registrationFragment.requireContext().getString(R.string.norrifen_app_register_success_message), MessageType.SUCCESS, null, 64);
                    // The user is saved and the login screen told of the registration before
                    // onBackPressed leaves this screen.
                    SessionManager.saveUserProfile(it);
                    // Only a LoginActivity host is notified. Any other host still goes back, but
                    // without that notification.
                    if (registrationFragment.requireActivity() instanceof LoginActivity) {
                        ((LoginActivity) registrationFragment.requireActivity()).onRegistrationSuccess();
                    }
                    // The second event is tracked after the save and notification, and just before
                    // the screen is left.
                    EventTracker.trackEvent("did_register_profile", null, EventTracker.getUserParams());
                    registrationFragment.requireActivity().onBackPressed();
                }
                return;
            }
            default: {
                // Only members declared on InjectedBaseFragment are used here.
                InjectedBaseFragment baseFragment = this.fragment;
                Intrinsics.checkNotNullParameter(baseFragment, "this$0");
                Boolean value = (Boolean) ((Event) p0).take();
                if (value != null) {
                    // The Boolean has already been checked non-null, so unboxing it cannot throw.
                    boolean booleanValue = value;
                    FragmentActivity activity = baseFragment.requireActivity();
                    // Only a HomeActivity host shows the loading. Any other host ignores the
                    // value.
                    HomeActivity homeActivity = activity instanceof HomeActivity ? (HomeActivity) activity : null;
                    if (homeActivity != null) {
                        homeActivity.showLoading(booleanValue);
                    }
                }
                return;
            }
        }
    }
}
