/*
 * Handles check changes for a screen of notification switches. A single listener class serves all
 * of them, and the index it was built with picks which notification keys a change writes into the
 * fragment's ManageNotificationsViewModel. Turning a switch on stores the key's constant name in
 * the matching view-model field, and turning it off stores an empty string. After a single-switch
 * change, Strings.onNotificationToggled receives the fragment and the binding's
 * allNotificationSwitch. Index 14 instead writes a whole group of keys and sets the matching
 * switches to the same state.
 */
package com.belretec.messenger.support;

import android.widget.CompoundButton;

import com.norrifen.app.android.lillydoonamesfinderapp.ui.main.settings.notification.ManageNotificationsViewModel;
import kotlin.jvm.internal.Intrinsics;

public final class NotificationSwitchListener implements CompoundButton.OnCheckedChangeListener {

    /**
     * Set at construction and never changed, this is the only thing that differs between instances
     * sharing a fragment and binding. It must match the branch meant for the switch the listener
     * is attached to.
     */
    public final int switchIndex;
    /**
     * Read on every change to fetch the current view model through getViewModel; no view model is
     * cached here.
     */
    public final NotificationSettingsFragment fragment;
    /**
     * Supplies allNotificationSwitch for the follow-up call and, for index 14, the switches whose
     * checked state is forced.
     */
    public final NotificationSettingsBinding binding;

    /**
     * Arguments arrive as fragment, binding, index but are stored index first. None is
     * null-checked until a change event arrives.
     */
    public NotificationSwitchListener(NotificationSettingsFragment notificationSettingsFragment, NotificationSettingsBinding notificationSettingsBinding, int i) {
        this.switchIndex = i;
        this.fragment = notificationSettingsFragment;
        this.binding = notificationSettingsBinding;
    }

    /**
     * z is the new checked state. Every branch fetches the view model, overwrites one or more
     * string fields, then returns. No branch reads the previous values, so repeated events with
     * the same state simply rewrite the same strings.
     */
    @Override // android.widget.CompoundButton.OnCheckedChangeListener
    public final void onCheckedChanged(CompoundButton compoundButton, boolean z) {
        // These locals are shared by the whole switch block; each branch assigns the ones it uses
        // before reading them.
        String str;
        String str2;
        String str3;
        String str4;
        String str5;
        String str6;
        String str7;
        String str8;
        String str9;
        String str10;
        String str11;
        String str12;
        String str13;
        String str14;
        String str15;
        String str16;
        String str17;
        String str18;
        String str19;
        String str20;
        NotificationSettingsBinding notificationSettingsBinding = this.binding;
        NotificationSettingsFragment notificationSettingsFragment = this.fragment;
        // Indexes 0 through 18 have their own branches. Any other value, including a negative one,
        // falls through to the default branch and changes the photoStepsPartnerJoined key.
        switch (this.switchIndex) {
            case 0:
                // Every branch begins with these two checks, which throw with these labels if the
                // fragment or binding is null, before the view model is touched.
                Intrinsics.checkNotNullParameter(notificationSettingsFragment, "this$0");
                Intrinsics.checkNotNullParameter(notificationSettingsBinding, "$this_with");
                ManageNotificationsViewModel viewModel = notificationSettingsFragment.getViewModel();
                // Example: turning this switch on stores "PHOTO_STEPS_PARTNER_LEFT" in
                // photoStepsPartnerLeft; turning it off stores "", never null.
                if (z) {
                    str = "PHOTO_STEPS_PARTNER_LEFT";
                } else {
                    str = "";
                }
                viewModel.photoStepsPartnerLeft = str;
                // This runs after the field is written, so it sees the updated view model. It
                // receives the master switch from the binding, not the switch that changed.
                Strings.onNotificationToggled(notificationSettingsFragment, notificationSettingsBinding.allNotificationSwitch);
                return;
            // Index 1 follows the index 0 pattern for photoStepsPartnerUploaded alone.
            case 1:
                Intrinsics.checkNotNullParameter(notificationSettingsFragment, "this$0");
                Intrinsics.checkNotNullParameter(notificationSettingsBinding, "$this_with");
                ManageNotificationsViewModel viewModel2 = notificationSettingsFragment.getViewModel();
                if (z) {
                    str2 = "PHOTO_STEPS_PARTNER_UPLOADED";
                } else {
                    str2 = "";
                }
                viewModel2.photoStepsPartnerUploaded = str2;
                Strings.onNotificationToggled(notificationSettingsFragment, notificationSettingsBinding.allNotificationSwitch);
                return;
            // Index 2 writes only photoStepsReminder, then makes the same follow-up call.
            case 2:
                Intrinsics.checkNotNullParameter(notificationSettingsFragment, "this$0");
                Intrinsics.checkNotNullParameter(notificationSettingsBinding, "$this_with");
                ManageNotificationsViewModel viewModel3 = notificationSettingsFragment.getViewModel();
                if (z) {
                    str3 = "PHOTO_STEPS_REMINDER";
                } else {
                    str3 = "";
                }
                viewModel3.photoStepsReminder = str3;
                Strings.onNotificationToggled(notificationSettingsFragment, notificationSettingsBinding.allNotificationSwitch);
                return;
            // Index 3: on stores "INNOVATION_CLUB_NEW_POST" in innovationClubNewPost, off stores
            // an empty string.
            case 3:
                Intrinsics.checkNotNullParameter(notificationSettingsFragment, "this$0");
                Intrinsics.checkNotNullParameter(notificationSettingsBinding, "$this_with");
                ManageNotificationsViewModel viewModel4 = notificationSettingsFragment.getViewModel();
                if (z) {
                    str4 = "INNOVATION_CLUB_NEW_POST";
                } else {
                    str4 = "";
                }
                viewModel4.innovationClubNewPost = str4;
                Strings.onNotificationToggled(notificationSettingsFragment, notificationSettingsBinding.allNotificationSwitch);
                return;
            // Index 4 drives innovationClubNewComment the same way.
            case 4:
                Intrinsics.checkNotNullParameter(notificationSettingsFragment, "this$0");
                Intrinsics.checkNotNullParameter(notificationSettingsBinding, "$this_with");
                ManageNotificationsViewModel viewModel5 = notificationSettingsFragment.getViewModel();
                if (z) {
                    str5 = "INNOVATION_CLUB_NEW_COMMENT";
                } else {
                    str5 = "";
                }
                viewModel5.innovationClubNewComment = str5;
                Strings.onNotificationToggled(notificationSettingsFragment, notificationSettingsBinding.allNotificationSwitch);
                return;
            // Index 5 writes filtersChanged. The index 14 branch also overwrites this field, so
            // whichever event comes last decides its value.
            case 5:
                Intrinsics.checkNotNullParameter(notificationSettingsFragment, "this$0");
                Intrinsics.checkNotNullParameter(notificationSettingsBinding, "$this_with");
                ManageNotificationsViewModel viewModel6 = notificationSettingsFragment.getViewModel();
                if (z) {
                    str6 = "FILTERS_CHANGED";
                } else {
                    str6 = "";
                }
                viewModel6.filtersChanged = str6;
                Strings.onNotificationToggled(notificationSettingsFragment, notificationSettingsBinding.allNotificationSwitch);
                return;
            // Index 6 writes newInvite, another field that index 14 also sets.
            case 6:
                Intrinsics.checkNotNullParameter(notificationSettingsFragment, "this$0");
                Intrinsics.checkNotNullParameter(notificationSettingsBinding, "$this_with");
                ManageNotificationsViewModel viewModel7 = notificationSettingsFragment.getViewModel();
                if (z) {
                    str7 = "NEW_INVITE";
                } else {
                    str7 = "";
                }
                viewModel7.newInvite = str7;
                Strings.onNotificationToggled(notificationSettingsFragment, notificationSettingsBinding.allNotificationSwitch);
                return;
            // Index 7 writes namesLeft, using the same constant text the index 14 branch uses for
            // that field.
            case 7:
                Intrinsics.checkNotNullParameter(notificationSettingsFragment, "this$0");
                Intrinsics.checkNotNullParameter(notificationSettingsBinding, "$this_with");
                ManageNotificationsViewModel viewModel8 = notificationSettingsFragment.getViewModel();
                if (z) {
                    str8 = "NAMES_LEFT";
                } else {
                    str8 = "";
                }
                viewModel8.namesLeft = str8;
                Strings.onNotificationToggled(notificationSettingsFragment, notificationSettingsBinding.allNotificationSwitch);
                return;
            // Index 8 is the only single-switch branch that writes two keys: partnerConnected and
            // inviteAccepted both take the on or off state of this one change.
            case 8:
                Intrinsics.checkNotNullParameter(notificationSettingsFragment, "this$0");
                Intrinsics.checkNotNullParameter(notificationSettingsBinding, "$this_with");
                ManageNotificationsViewModel viewModel9 = notificationSettingsFragment.getViewModel();
                if (z) {
                    str9 = "PARTNER_CONNECTED";
                } else {
                    str9 = "";
                }
                viewModel9.partnerConnected = str9;
                // The view model is fetched again for inviteAccepted. Both writes finish before
                // the follow-up call.
                ManageNotificationsViewModel viewModel10 = notificationSettingsFragment.getViewModel();
                if (z) {
                    str10 = "INVITE_ACCEPTED";
                } else {
                    str10 = "";
                }
                viewModel10.inviteAccepted = str10;
                Strings.onNotificationToggled(notificationSettingsFragment, notificationSettingsBinding.allNotificationSwitch);
                return;
            // Index 9 writes partnerDisconnected, which index 14 also sets.
            case 9:
                Intrinsics.checkNotNullParameter(notificationSettingsFragment, "this$0");
                Intrinsics.checkNotNullParameter(notificationSettingsBinding, "$this_with");
                ManageNotificationsViewModel viewModel11 = notificationSettingsFragment.getViewModel();
                if (z) {
                    str11 = "PARTNER_DISCONNECTED";
                } else {
                    str11 = "";
                }
                viewModel11.partnerDisconnected = str11;
                Strings.onNotificationToggled(notificationSettingsFragment, notificationSettingsBinding.allNotificationSwitch);
                return;
            // Index 10 writes subscriptionReminder.
            case 10:
                Intrinsics.checkNotNullParameter(notificationSettingsFragment, "this$0");
                Intrinsics.checkNotNullParameter(notificationSettingsBinding, "$this_with");
                ManageNotificationsViewModel viewModel12 = notificationSettingsFragment.getViewModel();
                if (z) {
                    str12 = "SUBSCRIPTION_REMINDER";
                } else {
                    str12 = "";
                }
                viewModel12.subscriptionReminder = str12;
                Strings.onNotificationToggled(notificationSettingsFragment, notificationSettingsBinding.allNotificationSwitch);
                return;
            // Index 11 writes shippingConfirmation.
            case 11:
                Intrinsics.checkNotNullParameter(notificationSettingsFragment, "this$0");
                Intrinsics.checkNotNullParameter(notificationSettingsBinding, "$this_with");
                ManageNotificationsViewModel viewModel13 = notificationSettingsFragment.getViewModel();
                if (z) {
                    str13 = "SHIPPING_CONFIRMATION";
                } else {
                    str13 = "";
                }
                viewModel13.shippingConfirmation = str13;
                Strings.onNotificationToggled(notificationSettingsFragment, notificationSettingsBinding.allNotificationSwitch);
                return;
            // Index 12 writes paymentFailed.
            case 12:
                Intrinsics.checkNotNullParameter(notificationSettingsFragment, "this$0");
                Intrinsics.checkNotNullParameter(notificationSettingsBinding, "$this_with");
                ManageNotificationsViewModel viewModel14 = notificationSettingsFragment.getViewModel();
                if (z) {
                    str14 = "PAYMENT_FAILED";
                } else {
                    str14 = "";
                }
                viewModel14.paymentFailed = str14;
                Strings.onNotificationToggled(notificationSettingsFragment, notificationSettingsBinding.allNotificationSwitch);
                return;
            // Index 13 writes familyNewMatch with the usual on or off mapping.
            case 13:
                Intrinsics.checkNotNullParameter(notificationSettingsFragment, "this$0");
                Intrinsics.checkNotNullParameter(notificationSettingsBinding, "$this_with");
                ManageNotificationsViewModel viewModel15 = notificationSettingsFragment.getViewModel();
                if (z) {
                    str15 = "FAMILY_NEW_MATCH";
                } else {
                    str15 = "";
                }
                viewModel15.familyNewMatch = str15;
                Strings.onNotificationToggled(notificationSettingsFragment, notificationSettingsBinding.allNotificationSwitch);
                return;
            // Index 14 sets a whole group of keys to the new state in one pass, then forces the
            // matching switches to that state.
            case 14:
                Intrinsics.checkNotNullParameter(notificationSettingsFragment, "this$0");
                Intrinsics.checkNotNullParameter(notificationSettingsBinding, "$this_with");
                ManageNotificationsViewModel viewModel16 = notificationSettingsFragment.getViewModel();
                if (z) {
                    str16 = "NEW_INVITE";
                } else {
                    str16 = "";
                }
                viewModel16.newInvite = str16;
                // All writes go to the single view model fetched above, in this fixed order. Each
                // key gets its constant name when z is true and "" when it is false.
                if (z) {
                    str17 = "FILTERS_CHANGED";
                } else {
                    str17 = "";
                }
                viewModel16.filtersChanged = str17;
                if (z) {
                    str18 = "NEW_MATCH";
                } else {
                    str18 = "";
                }
                viewModel16.newMatch = str18;
                if (z) {
                    str19 = "NAMES_LEFT";
                } else {
                    str19 = "";
                }
                viewModel16.namesLeft = str19;
                if (z) {
                    str20 = "PARTNER_DISCONNECTED";
                } else {
                    str20 = "";
                }
                viewModel16.partnerDisconnected = str20;
                // str21 and str26 through str29 are declared in this branch but reassigned in the
                // index 15 to default branches, which share the switch block's scope. Wrapping
                // this case in braces, or moving these declarations, would stop those later
                // branches compiling.
                String str21 = "PARTNER_CONNECTED";
                if (!z) {
                    str21 = "";
                }
                viewModel16.partnerConnected = str21;
                String str22 = "SUBSCRIPTION_REMINDER";
                if (!z) {
                    str22 = "";
                }
                viewModel16.subscriptionReminder = str22;
                String str23 = "SHIPPING_CONFIRMATION";
                if (!z) {
                    str23 = "";
                }
                viewModel16.shippingConfirmation = str23;
                String str24 = "PAYMENT_FAILED";
                if (!z) {
                    str24 = "";
                }
                viewModel16.paymentFailed = str24;
                String str25 = "FAMILY_NEW_MATCH";
                if (!z) {
                    str25 = "";
                }
                viewModel16.familyNewMatch = str25;
                String str26 = "FAMILY_NEW_MESSAGE";
                if (!z) {
                    str26 = "";
                }
                viewModel16.familyNewMessage = str26;
                String str27 = "FAMILY_NEW_PROFILES";
                if (!z) {
                    str27 = "";
                }
                viewModel16.familyNewProfiles = str27;
                String str28 = "FRIEND_REFERRAL_EVENT";
                if (!z) {
                    str28 = "";
                }
                viewModel16.friendReferralEvent = str28;
                String str29 = "PHOTO_STEPS_PARTNER_JOINED";
                if (!z) {
                    str29 = "";
                }
                viewModel16.photoStepsPartnerJoined = str29;
                String str30 = "PHOTO_STEPS_PARTNER_LEFT";
                if (!z) {
                    str30 = "";
                }
                viewModel16.photoStepsPartnerLeft = str30;
                String str31 = "PHOTO_STEPS_PARTNER_UPLOADED";
                if (!z) {
                    str31 = "";
                }
                viewModel16.photoStepsPartnerUploaded = str31;
                String str32 = "PHOTO_STEPS_REMINDER";
                if (!z) {
                    str32 = "";
                }
                viewModel16.photoStepsReminder = str32;
                String str33 = "INNOVATION_CLUB_NEW_POST";
                if (!z) {
                    str33 = "";
                }
                viewModel16.innovationClubNewPost = str33;
                String str34 = "INNOVATION_CLUB_NEW_COMMENT";
                if (!z) {
                    str34 = "";
                }
                viewModel16.innovationClubNewComment = str34;
                // The view model is fully updated before any switch is touched.
                // CompoundButton.setChecked fires a switch's own OnCheckedChangeListener when its
                // state actually changes. So if these switches carry instances of this class, each
                // one then rewrites its key with the same value and calls onNotificationToggled.
                notificationSettingsBinding.newInvitesSwitch.setChecked(z);
                notificationSettingsBinding.changeFilterSwitch.setChecked(z);
                notificationSettingsBinding.newMatchSwitch.setChecked(z);
                notificationSettingsBinding.newNamesSwitch.setChecked(z);
                notificationSettingsBinding.disconnectPartnerSwitch.setChecked(z);
                notificationSettingsBinding.connectPartnerSwitch.setChecked(z);
                notificationSettingsBinding.subscriptionReminder.setChecked(z);
                notificationSettingsBinding.shippingConfirmation.setChecked(z);
                notificationSettingsBinding.paymentFailed.setChecked(z);
                notificationSettingsBinding.familyMatch.setChecked(z);
                notificationSettingsBinding.familyMessage.setChecked(z);
                notificationSettingsBinding.newProfile.setChecked(z);
                notificationSettingsBinding.newFriendReferral.setChecked(z);
                notificationSettingsBinding.psPartnerJoinedSwitch.setChecked(z);
                notificationSettingsBinding.psPartnerLeftSwitch.setChecked(z);
                notificationSettingsBinding.psPartnerAddedPhotoSwitch.setChecked(z);
                notificationSettingsBinding.psAddPhotoSwitch.setChecked(z);
                notificationSettingsBinding.innovationClubNewPostSwitch.setChecked(z);
                notificationSettingsBinding.innovationClubNewCommentSwitch.setChecked(z);
                // Unlike every other branch, this one returns without calling
                // onNotificationToggled.
                return;
            // Index 15 writes newMatch, reusing the str21 local declared in the index 14 branch.
            case 15:
                Intrinsics.checkNotNullParameter(notificationSettingsFragment, "this$0");
                Intrinsics.checkNotNullParameter(notificationSettingsBinding, "$this_with");
                ManageNotificationsViewModel viewModel35 = notificationSettingsFragment.getViewModel();
                if (z) {
                    str21 = "NEW_MATCH";
                } else {
                    str21 = "";
                }
                viewModel35.newMatch = str21;
                Strings.onNotificationToggled(notificationSettingsFragment, notificationSettingsBinding.allNotificationSwitch);
                return;
            // Index 16 writes familyNewMessage through the str26 local from index 14.
            case 16:
                Intrinsics.checkNotNullParameter(notificationSettingsFragment, "this$0");
                Intrinsics.checkNotNullParameter(notificationSettingsBinding, "$this_with");
                ManageNotificationsViewModel viewModel36 = notificationSettingsFragment.getViewModel();
                if (z) {
                    str26 = "FAMILY_NEW_MESSAGE";
                } else {
                    str26 = "";
                }
                viewModel36.familyNewMessage = str26;
                Strings.onNotificationToggled(notificationSettingsFragment, notificationSettingsBinding.allNotificationSwitch);
                return;
            // Index 17 writes familyNewProfiles through str27.
            case 17:
                Intrinsics.checkNotNullParameter(notificationSettingsFragment, "this$0");
                Intrinsics.checkNotNullParameter(notificationSettingsBinding, "$this_with");
                ManageNotificationsViewModel viewModel37 = notificationSettingsFragment.getViewModel();
                if (z) {
                    str27 = "FAMILY_NEW_PROFILES";
                } else {
                    str27 = "";
                }
                viewModel37.familyNewProfiles = str27;
                Strings.onNotificationToggled(notificationSettingsFragment, notificationSettingsBinding.allNotificationSwitch);
                return;
            // Index 18 writes friendReferralEvent through str28.
            case 18:
                Intrinsics.checkNotNullParameter(notificationSettingsFragment, "this$0");
                Intrinsics.checkNotNullParameter(notificationSettingsBinding, "$this_with");
                ManageNotificationsViewModel viewModel38 = notificationSettingsFragment.getViewModel();
                if (z) {
                    str28 = "FRIEND_REFERRAL_EVENT";
                } else {
                    str28 = "";
                }
                viewModel38.friendReferralEvent = str28;
                Strings.onNotificationToggled(notificationSettingsFragment, notificationSettingsBinding.allNotificationSwitch);
                return;
            // Reached for index 19 and for any index outside 0 to 18. It writes
            // photoStepsPartnerJoined, so a listener built with an unexpected index silently
            // toggles this key.
            default:
                Intrinsics.checkNotNullParameter(notificationSettingsFragment, "this$0");
                Intrinsics.checkNotNullParameter(notificationSettingsBinding, "$this_with");
                ManageNotificationsViewModel viewModel39 = notificationSettingsFragment.getViewModel();
                if (z) {
                    str29 = "PHOTO_STEPS_PARTNER_JOINED";
                } else {
                    str29 = "";
                }
                viewModel39.photoStepsPartnerJoined = str29;
                Strings.onNotificationToggled(notificationSettingsFragment, notificationSettingsBinding.allNotificationSwitch);
                return;
        }
    }
}
