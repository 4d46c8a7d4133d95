package com.belretec.messenger.support;

import android.widget.LinearLayout;

import com.norrifen.app.android.lillydoonamesfinderapp.R;
import com.norrifen.app.android.lillydoonamesfinderapp.activities.home.HomeActivity;
import com.norrifen.app.android.lillydoonamesfinderapp.data.model.CurrentUserData;
import kotlin.jvm.internal.Intrinsics;

/**
 * One observer type serves four streams. kind decides the payload inside the OneShot: 0 is an
 * ErrorMessage, 1 a String, 2 a CurrentUserData, and any other kind a Boolean.
 */
public final class ViewStateObserver implements Observer2 {
    public final int kind;
    public final RegistrationFragment fragment;

    public ViewStateObserver(RegistrationFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(Object p0) {
        OneShot event = (OneShot) p0;
        switch (this.kind) {
            case 0: {
                RegistrationFragment registrationFragment = this.fragment;
                Intrinsics.checkNotNullParameter(registrationFragment, "this$0");
                // A null payload from take() skips the handling entirely, so nothing is shown.
                ErrorMessage errorMessage = (ErrorMessage) event.take();
                if (errorMessage != null) {
                    HostActivity activity = registrationFragment.requireActivity();
                    BackStackFragment binding = registrationFragment.binding;
                    // A missing binding throws instead of silently dropping the message. The same
                    // rule applies in the two cases below.
                    if (binding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    LinearLayout root = (LinearLayout) binding.root;
                    Intrinsics.checkNotNullExpressionValue(root, "getRoot(...)");
                    SnackbarHelper.show(activity, root, errorMessage.title, errorMessage.message, MessageType.ERROR, null, 64);
                }
                return;
            }
            case 1: {
                RegistrationFragment registrationFragment = this.fragment;
                Intrinsics.checkNotNullParameter(registrationFragment, "this$0");
                String str = (String) event.take();
                if (str != null) {
                    HostActivity activity = registrationFragment.requireActivity();
                    BackStackFragment binding = registrationFragment.binding;
                    if (binding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    LinearLayout root = (LinearLayout) binding.root;
                    Intrinsics.checkNotNullExpressionValue(root, "getRoot(...)");
                    // The title comes from a string resource, and the event text becomes the
                    // message.
                    SnackbarHelper.show(activity, root, registrationFragment.requireContext().getString(R.string.an_error_occurred), str, MessageType.ERROR, null, 64);
                }
                return;
            }
            case 2: {
                RegistrationFragment registrationFragment = this.fragment;
                Intrinsics.checkNotNullParameter(registrationFragment, "this$0");
                CurrentUserData it = (CurrentUserData) event.take();
                if (it != null) {
                    // Two analytics events fire on each successful registration, one before and
                    // one after the user is saved.
                    AnalyticsTracker2.trackEvent("registration_successful", null, AnalyticsTracker2.getUserParams());
                    HostActivity activity = registrationFragment.requireActivity();
                    BackStackFragment binding = registrationFragment.binding;
                    if (binding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    LinearLayout root = (LinearLayout) binding.root;
                    Intrinsics.checkNotNullExpressionValue(root, "getRoot(...)");
                    // The title is empty, so only the success message is shown.
                    SnackbarHelper.show(activity, root, "", registrationFragment.requireContext().getString(R.string.norrifen_app_register_success_message), MessageType.SUCCESS, null, 64);
                    // The user is saved and registered is posted before onBackPressed leaves this
                    // screen.
                    SessionStore.saveCurrentUser(it);
                    registrationFragment.getViewModel().registered.setValue(new OneShot(Boolean.TRUE));
                    AnalyticsTracker2.trackEvent("did_register_profile", null, AnalyticsTracker2.getUserParams());
                    registrationFragment.requireActivity().onBackPressed();
                }
                return;
            }
            default: {
                BaseFragment baseFragment = this.fragment;
                Intrinsics.checkNotNullParameter(baseFragment, "this$0");
                Boolean value = (Boolean) event.take();
                if (value != null) {
                    boolean booleanValue = value;
                    HostActivity activity = baseFragment.requireActivity();
                    // Only a HomeActivity host receives the update. Any other host ignores the
                    // value.
                    HomeActivity homeActivity = activity instanceof HomeActivity ? (HomeActivity) activity : null;
                    if (homeActivity != null) {
                        homeActivity.updateState(booleanValue);
                    }
                }
                return;
            }
        }
    }
}
