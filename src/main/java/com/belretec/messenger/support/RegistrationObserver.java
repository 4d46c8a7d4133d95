/*
 * Observer for a login fragment whose index picks the stream it handles. Every value arrives
 * wrapped in a OneShot and is read with take(), and a null result ends the call with no action.
 * Index 0 shows an ErrorMessage in an error snackbar, and 1 shows a plain error string under a
 * generic title. Index 2 handles a successful registration, and any other index sets the
 * fragment's loading state. Snackbars anchor to the root ScrollView of the fragment's binding,
 * which must be set before any of them fire.
 */
package com.belretec.messenger.support;

import android.widget.ScrollView;

import com.norrifen.app.android.lillydoonamesfinderapp.R;
import com.norrifen.app.android.lillydoonamesfinderapp.activities.login.LoginActivity;
import com.norrifen.app.android.lillydoonamesfinderapp.data.model.CurrentUserData;

import java.util.LinkedHashMap;
import kotlin.jvm.internal.Intrinsics;

public final class RegistrationObserver implements Observer2 {
    /**
     * Fixed at construction; every value other than 0, 1 and 2 selects the loading handler.
     */
    public final int index;

    public final LoginFragment arg;

    public RegistrationObserver(LoginFragment loginFragment, int i) {
        this.index = i;
        this.arg = loginFragment;
    }

    @Override
    public final void onChanged(Object obj) {
        switch (this.index) {
            case 0: {
                LoginFragment action = this.arg;
                Intrinsics.checkNotNullParameter(action, "");
                // A null from take() means there is nothing to show, so the branch returns without
                // touching the view.
                ErrorMessage errorMessage = (ErrorMessage) ((OneShot) obj).take();
                if (errorMessage != null) {
                    HostActivity activity = action.requireActivity();
                    RegisterFormBinding binding = action.binding;
                    // A null binding throws UninitializedPropertyAccessException naming binding,
                    // so this observer must not fire before the view is bound.
                    if (binding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    ScrollView root = (ScrollView) binding.root;
                    Intrinsics.checkNotNullExpressionValue(root, "root");
                    // The snackbar uses the error's own title and message, with MessageType.ERROR.
                    SnackbarHelper.show(activity, root, errorMessage.title, errorMessage.message, MessageType.ERROR, null, 64);
                }
                return;
            }
            case 1: {
                LoginFragment action2 = this.arg;
                OneShot oneShot = (OneShot) obj;
                Intrinsics.checkNotNullParameter(action2, "");
                String str = (String) oneShot.take();
                if (str != null) {
                    HostActivity activity = action2.requireActivity();
                    RegisterFormBinding binding = action2.binding;
                    if (binding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    ScrollView root = (ScrollView) binding.root;
                    Intrinsics.checkNotNullExpressionValue(root, "root");
                    // The title here is the an_error_occurred string and the message is the posted
                    // string.
                    SnackbarHelper.show(activity, root, action2.requireContext().getString(R.string.an_error_occurred), str, MessageType.ERROR, null, 64);
                }
                return;
            }
            case 2: {
                LoginFragment action3 = this.arg;
                OneShot oneShot2 = (OneShot) obj;
                Intrinsics.checkNotNullParameter(action3, "");
                CurrentUserData currentUserData = (CurrentUserData) oneShot2.take();
                if (currentUserData != null) {
                    // The profile is saved first, before tracking and the success callback run.
                    SessionManager.saveUserProfile(currentUserData);
                    // This cast requires the fragment to be hosted by LoginActivity, whose
                    // screenFrom selects both the page label and the follow-up event.
                    LoginActivity loginActivity = (LoginActivity) action3.requireActivity();
                    // Example: screenFrom 3 gives the page trial pack screen; values other than 1
                    // to 4 leave the empty string as the page.
                    String value = "";
                    int screenFrom = loginActivity.screenFrom;
                    if (screenFrom == 1) {
                        value = "customer care screen";
                    } else {
                        if (screenFrom == 2) {
                            value = "namesfinder screen";
                        } else if (screenFrom == 3) {
                            value = "trial pack screen";
                        } else if (screenFrom == 4) {
                            value = "initial login screen";
                        }
                    }
                    // register_tapped is tracked for every successful registration, with the page
                    // label added to the user params.
                    LinkedHashMap userParams = EventTracker.getUserParams();
                    userParams.put("page", value);
                    EventTracker.trackEvent("register_tapped", "", userParams);
                    // A second event depends on screenFrom: 1, 3 and 4 map to did_register events,
                    // 2 maps to did_login_namefinder, and any other value sends nothing.
                    int screenFrom2 = loginActivity.screenFrom;
                    if (screenFrom2 == 1) {
                        EventTracker.trackEvent("did_register_customer_service", (String) null, EventTracker.getUserParams());
                    } else if (screenFrom2 != 2) {
                        if (screenFrom2 == 3) {
                            EventTracker.trackEvent("did_register_tp_purchase", (String) null, EventTracker.getUserParams());
                        } else if (screenFrom2 == 4) {
                            EventTracker.trackEvent("did_register_first_page", (String) null, EventTracker.getUserParams());
                        }
                    } else {
                        EventTracker.trackEvent("did_login_namefinder", (String) null, EventTracker.getUserParams());
                    }
                    // The success snackbar has an empty title and the register success string as
                    // its message.
                    HostActivity activity = action3.requireActivity();
                    RegisterFormBinding binding = action3.binding;
                    if (binding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    ScrollView root = (ScrollView) binding.root;
                    Intrinsics.checkNotNullExpressionValue(root, "root");
                    SnackbarHelper.show(activity, root, "", action3.requireContext().getString(R.string.norrifen_app_register_success_message), MessageType.SUCCESS, null, 64);
                    // onRegistrationSuccess runs last, after the profile is saved, the events are
                    // sent and the snackbar is shown.
                    loginActivity.onRegistrationSuccess();
                    return;
                }
                return;
            }
            default: {
                // The LoginFragment is used here through its InjectedBaseFragment type, which
                // provides setLoading.
                InjectedBaseFragment action4 = this.arg;
                Intrinsics.checkNotNullParameter(action4, "");
                // The cast expects a Boolean inside the OneShot, and its true or false value is
                // passed straight to setLoading.
                Boolean bool = (Boolean) ((OneShot) obj).take();
                if (bool != null) {
                    action4.setLoading(bool.booleanValue());
                    return;
                }
                return;
            }
        }
    }
}
