/*
 * One-argument callback that handles events wrapped in OneShot for a NavigationController, with
 * variant choosing the reaction. Every case reads the payload with take() and acts only when it
 * returns a value. The reactions save the country code or the profile, show errors, confirm and
 * perform logout, toggle the bottom navigation, post refresh events or open a dialog.
 */
package com.belretec.messenger.support;

import android.content.Context;
import android.content.Intent;
import android.webkit.CookieManager;
import android.widget.LinearLayout;

import com.belretec.messenger.DixaMessenger;
import com.norrifen.app.android.lillydoonamesfinderapp.R;
import com.norrifen.app.android.lillydoonamesfinderapp.activities.home.HomeActivity;
import com.norrifen.app.android.lillydoonamesfinderapp.activities.login.LoginActivity;
import com.norrifen.app.android.lillydoonamesfinderapp.data.model.CurrentUserData;

import java.util.concurrent.ConcurrentHashMap;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class UiEventHandler extends Lambda implements Function1 {
    /**
     * Picks the branch in invoke: values 0 to 7 each have their own case, and any other value
     * opens a DialogComponent.
     */
    public final int variant;
    public final NavigationController this$0;

    public UiEventHandler(NavigationController navigationController, int i) {
        super(1);
        this.variant = i;
        this.this$0 = navigationController;
    }

    @Override
    public final Object invoke(Object obj) {
        NavigationController navigationController = this.this$0;
        switch (this.variant) {
            case 0:
                // In case 0 the payload only triggers the save; the code itself is read from the
                // country view model.
                if ((String) ((OneShot) obj).take() != null) {
                    OneShot countryCode = (OneShot) navigationController.getCountryViewModel().countryCode.getValue();
                    if (countryCode != null) {
                        String code = (String) countryCode.value;
                        if (code != null) {
                            CurrentUserData userProfile = UserPrefsKt.getUserProfile();
                            if (userProfile != null) {
                                // The stored profile is updated in place and then written back.
                                userProfile.setCountry_code(code);
                            }
                            UserPrefsKt.saveUserProfile(userProfile);
                        }
                    }
                }
                return Unit.INSTANCE;
            case 1: {
                // In case 1 the new profile is saved before the lists and the profile view are
                // rebuilt.
                CurrentUserData currentUserData = (CurrentUserData) ((OneShot) obj).take();

                if (currentUserData != null) {
                    UserPrefsKt.saveUserProfile(currentUserData);
                    navigationController.populateLists();
                    navigationController.bindProfile();
                }
                return Unit.INSTANCE;
            }
            case 2: {
                ErrorMessage errorMessage = (ErrorMessage) ((OneShot) obj).take();


                if (errorMessage != null) {
                    HostActivity hostActivity = navigationController.getActivity();
                    LayoutBindings layoutBindings = navigationController.binding;
                    // Case 2 needs the layout binding to be set; without it an
                    // UninitializedPropertyAccessException is thrown.
                    if (layoutBindings == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    LinearLayout rootView = (LinearLayout) layoutBindings.toolbarContainer;
                    Intrinsics.checkNotNullExpressionValue(rootView, "rootView");
                    // The error's title and message appear as an error snackbar anchored to the
                    // toolbar container.
                    SnackbarHelper.show(hostActivity, rootView, errorMessage.title, errorMessage.message, MessageType.ERROR, new ActionCallback(0), 64);
                }
                return Unit.INSTANCE;
            }
            case 3:
                // Asks for confirmation before logging out
                if ((Boolean) ((OneShot) obj).take() != null) {
                    Context context = navigationController.getContext();
                    String message = navigationController.getContext().getResources().getString(R.string.do_you_really_want_to_logout);
                    Intrinsics.checkNotNullExpressionValue(message, "getString(...)");
                    String positive = navigationController.getContext().getResources().getString(R.string.yes);
                    Intrinsics.checkNotNullExpressionValue(positive, "getString(...)");
                    // Confirming runs NavigationAction 2, while the no button gets an
                    // ActionCallback(0).
                    DialogHelper.showConfirmDialog(context, message, positive, navigationController.getContext().getResources().getString(R.string.no), new ActionCallback(0),
                            new NavigationAction(navigationController, 2), null, null);
                }
                return Unit.INSTANCE;
            case 4:
                // Clears cookies, caches and stored credentials, then returns to the login screen
                if ((String) ((OneShot) obj).take() != null) {
                    // Case 4 starts a SettingsRefreshCoroutine on a new scope and does not wait
                    // for it before clearing local state.
                    CoroutineLauncher.launch(ScopeUtils.createScope(Defaults4.secondaryDefault), null, null, new SettingsRefreshCoroutine(navigationController, null), 3);
                    // The host activity must be a BaseNavigationActivity, or this cast fails
                    // before any cookies or caches are cleared.
                    BaseNavigationActivity activity = (BaseNavigationActivity) navigationController.getActivity();
                    CookieManager cookieManager = CookieManager.getInstance();
                    if (cookieManager != null) {
                        // Cookie removal finishes asynchronously, and the callback receives the
                        // result.
                        cookieManager.removeAllCookies(new ValueCallbackImpl(0));
                    }
                    CacheManager.clear();
                    ConcurrentHashMap concurrentHashMap = AppHelper.cache;
                    if (concurrentHashMap != null) {
                        concurrentHashMap.clear();
                    }
                    UserPrefsKt.clearUserPrefs();
                    DixaMessenger.clearUserCredentials();
                    Intent intent = new Intent(activity.getApplicationContext(), (Class<?>) LoginActivity.class);
                    intent.putExtra("fromSplash", true);
                    intent.addFlags(268468224);
                    activity.startActivity(intent);
                    activity.finish();
                }
                return Unit.INSTANCE;
            case 5: {
                // Case 5 shows or hides the bottom navigation only when the host is a
                // HomeActivity; any other host ignores the event.
                Boolean bool = (Boolean) ((OneShot) obj).take();
                if (bool != null) {
                    boolean booleanValue = bool.booleanValue();
                    HostActivity hostActivity2 = navigationController.getActivity();
                    HomeActivity homeActivity;
                    if (hostActivity2 instanceof HomeActivity) {
                        homeActivity = (HomeActivity) hostActivity2;
                    } else {
                        homeActivity = null;
                    }
                    if (homeActivity != null) {
                        homeActivity.setBottomNavVisible(booleanValue);
                    }
                }
                return Unit.INSTANCE;
            }
            case 6:
                if ((Boolean) ((OneShot) obj).take() != null) {
                    // Case 6 forwards the event as a new true event on the navigation view model.
                    navigationController.getViewModel().events.post(new OneShot(Boolean.TRUE));
                }
                return Unit.INSTANCE;
            case 7:
                if ((Boolean) ((OneShot) obj).take() != null) {
                    // Case 7 rebuilds the lists and the profile view, launches a profile refresh
                    // on the controller's lifecycle scope, and signals the details view model.
                    navigationController.populateLists();
                    navigationController.bindProfile();
                    CoroutineLauncher.launch(LifecycleScope.getScope(navigationController), null, null, new ProfileRefreshCoroutine(navigationController, null), 3);
                    navigationController.getDetailsViewModel().events.post(new OneShot(Boolean.TRUE));
                }
                return Unit.INSTANCE;
            default:
                if ((Boolean) ((OneShot) obj).take() != null) {
                    // Any other variant opens a new DialogComponent each time the event carries a
                    // value.
                    navigationController.openFragment(new DialogComponent());
                }
                return Unit.INSTANCE;

        }
    }
}
