/*
 * Reacts to one-shot events for the owning fragment, with two behaviours picked by branch. Branch
 * 0 shows the binding's error screen with a retry listener and a white background when the event
 * carries a Boolean. Any other branch sets a result on the host activity and finishes it when the
 * event carries a String. A null from take() does nothing in either branch.
 */
package com.belretec.messenger.support;

import android.app.Activity;

import com.norrifen.app.android.lillydoonamesfinderapp.R;
import com.norrifen.app.android.lillydoonamesfinderapp.util.CustomErrorScreen;
import kotlin.jvm.internal.Intrinsics;

public final class ScreenStateObserver implements Observer2 {
    /**
     * 0 selects the error-screen path and every other value selects the finish path.
     */
    public final int branch;
    public final NotificationSettingsFragment owner;

    public ScreenStateObserver(NotificationSettingsFragment notificationSettingsFragment, int branch) {
        this.branch = branch;
        this.owner = notificationSettingsFragment;
    }

    @Override
    public final void onChanged(Object obj) {
        int i = this.branch;
        OneShot oneShot = (OneShot) obj;
        switch (i) {
            case 0:
                NotificationSettingsFragment notificationSettingsFragment = this.owner;
                Intrinsics.checkNotNullParameter(notificationSettingsFragment, "this$0");
                // Only the presence of a Boolean matters; its value is not read.
                if (((Boolean) oneShot.take()) != null) {
                    NotificationSettingsBinding notificationSettingsBinding = notificationSettingsFragment.binding;
                    // An unset binding ends in the uninitialized-property exception instead of a
                    // null dereference.
                    if (notificationSettingsBinding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    CustomErrorScreen manageNotificationsErrorScreen = notificationSettingsBinding.errorScreen;
                    // 0 is View.VISIBLE.
                    manageNotificationsErrorScreen.setVisibility(0);
                    // The retry listener is bound to the same fragment.
                    manageNotificationsErrorScreen.setRetryClickListener(new ManageNotificationsClickListener(notificationSettingsFragment, 0));
                    manageNotificationsErrorScreen.setBackground(R.color.white);
                    return;
                }
                return;
            default:
                NotificationSettingsFragment notificationSettingsFragment2 = this.owner;
                Intrinsics.checkNotNullParameter(notificationSettingsFragment2, "this$0");
                // Only the presence of a String matters; its text is not read.
                if (((String) oneShot.take()) != null) {
                    Activity activity = notificationSettingsFragment2.getActivity();
                    if (activity != null) {
                        // -1 is Activity.RESULT_OK, so the caller sees a successful result.
                        activity.setResult(-1);
                    }
                    // The activity is looked up again; if the fragment is detached, getActivity
                    // yields null and the step is skipped.
                    Activity activity2 = notificationSettingsFragment2.getActivity();
                    if (activity2 != null) {
                        activity2.finish();
                        return;
                    }
                    return;
                }
                return;
        }
    }
}
