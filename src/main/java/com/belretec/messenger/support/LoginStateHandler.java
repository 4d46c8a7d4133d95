/*
 * One-argument callback that reacts to a OneShot event in one of two ways, chosen by kind. For
 * kind 0 it takes a CurrentUserData, saves it, posts a true login event to the dialog's view
 * model, records a did_login_profile event and closes the dialog. For any other kind it takes a
 * Boolean and passes it to the host activity's login state when that host is a HomeActivity. Both
 * branches return Unit.
 */
package com.belretec.messenger.support;

import com.norrifen.app.android.lillydoonamesfinderapp.activities.home.HomeActivity;
import com.norrifen.app.android.lillydoonamesfinderapp.data.model.CurrentUserData;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class LoginStateHandler extends Lambda implements Function1 {
    public final int kind;
    public final DialogComponent component;

    public LoginStateHandler(DialogComponent dialogComponent, int kind) {
        super(1);
        this.kind = kind;
        this.component = dialogComponent;
    }

    @Override
    public final Object invoke(Object event) {
        switch (this.kind) {
            case 0:
                // If take() returns null, the whole branch is skipped: nothing is saved, posted,
                // tracked or closed.
                CurrentUserData currentUserData = (CurrentUserData) ((OneShot) event).take();
                if (currentUserData != null) {
                    UserPrefsKt.saveUserProfile(currentUserData);
                    DialogComponent dialogComponent = this.component;
                    dialogComponent.getViewModel().loginEvents.post(new OneShot(Boolean.TRUE));
                    // getClass() only dereferences analytics, so a null field fails here; the
                    // event itself goes through the static EventTracker.
                    dialogComponent.analytics.getClass();
                    EventTracker.trackEvent("did_login_profile", null, EventTracker.getUserParams());
                    // The dialog closes only after the profile is saved, the event is posted and
                    // the event is tracked.
                    dialogComponent.closeDialog();
                    break;
                }
                break;
            default:
                Boolean bool = (Boolean) ((OneShot) event).take();
                if (bool != null) {
                    boolean booleanValue = bool;
                    FragmentHostActivity hostActivity = this.component.requireHostActivity();
                    // Any host that is not a HomeActivity is ignored without error.
                    HomeActivity homeActivity = hostActivity instanceof HomeActivity ? (HomeActivity) hostActivity : null;
                    if (homeActivity != null) {
                        homeActivity.updateLoginState(booleanValue);
                    }
                }
                break;
        }
        return Unit.INSTANCE;
    }
}
