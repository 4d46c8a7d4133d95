/*
 * Handles one-shot Event emissions for NotificationSettingsFragment, with the branch picked by the
 * $version fixed at construction: 0 renders a notification-settings response, 1 drives a loading
 * indicator, and any other value shows an error banner. Each branch takes the payload from
 * getContentIfNotHandled and does nothing when that returns null. The render branch hides the
 * progress and placeholder views and sets the baby buddies, innovation club and customer rows from
 * the session's user profile and the device language. It then checks a switch and records a
 * view-model field for each notification key in the response, and only after that attaches a
 * NotificationSwitchListener to every switch. The render and error branches need the fragment's
 * binding to be set, or an uninitialized-property exception is thrown.
 */
package com.belretec.messenger.support;

import android.view.View;
import android.widget.RelativeLayout;

import com.norrifen.app.android.lillydoonamesfinderapp.activities.home.HomeActivity;
import com.norrifen.app.android.lillydoonamesfinderapp.data.model.CountryCode;
import com.norrifen.app.android.lillydoonamesfinderapp.data.model.CountryCodeKt;
import com.norrifen.app.android.lillydoonamesfinderapp.data.model.CurrentUserData;
import com.norrifen.app.android.lillydoonamesfinderapp.data.model.NotificationData;
import com.norrifen.app.android.lillydoonamesfinderapp.data.model.NotificationResponse;

import java.util.ArrayList;
import java.util.Locale;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class NotificationSettingsCallback extends Lambda implements Function1 {
    /**
     * Chooses the branch in invoke: 0 renders a settings response, 1 drives the loading indicator,
     * and every other value shows an error banner; it never changes after construction.
     */
    public final int $version;
    /**
     * Fragment whose binding, view model and host activity every branch works on.
     */
    public final NotificationSettingsFragment this$0;

    public NotificationSettingsCallback(NotificationSettingsFragment notificationSettingsFragment, int i) {
        this.$version = i;
        this.this$0 = notificationSettingsFragment;
        // Arity 1 matches the single Event argument that invoke receives.
        super(1);
    }

    @Override
    public final Object invoke(Object obj) {
        // Every branch returns this same Unit, including when the event carries nothing.
        Unit unit = Unit.INSTANCE;
        switch (this.$version) {
            case 0:
                // The cast is unchecked, so an argument that is not an Event throws
                // ClassCastException.
                Event event = (Event) obj;
                NotificationSettingsFragment notificationSettingsFragment = this.this$0;
                NotificationSettingsBinding notificationSettingsBinding = notificationSettingsFragment.binding;
                // This check runs before the event is read, so a null binding throws even for an
                // event with no content; the throw null after the helper is never reached and only
                // ends the path.
                if (notificationSettingsBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                // A null result skips the whole render, including the listener setup at the end.
                NotificationResponse notificationResponse = (NotificationResponse) event.getContentIfNotHandled();
                if (notificationResponse != null) {
                    View progressView = notificationSettingsBinding.progressView;
                    // The values 0 and 8 are View.VISIBLE and View.GONE; the progress view is
                    // hidden only if it is showing, while the placeholder is hidden
                    // unconditionally.
                    if (progressView.getVisibility() == 0) {
                        progressView.setVisibility(8);
                    }
                    notificationSettingsBinding.placeholderView.setVisibility(8);
                    NotificationData data = notificationResponse.getData();
                    ArrayList<String> notifications;
                    // Missing data leaves notifications null, which later skips the switch restore
                    // and the content reveal, while the handlers are still attached.
                    if (data != null) {
                        notifications = data.getNotifications();
                    } else {
                        notifications = null;
                    }
                    NotificationSettingsBinding notificationSettingsBinding2 = notificationSettingsFragment.binding;
                    if (notificationSettingsBinding2 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    // A null profile counts as no baby buddies, no innovation club and not a
                    // customer in every check below.
                    CurrentUserData userProfile = SessionManager.getUserProfile();
                    // bindListeners runs before any visibility or switch state is set from this
                    // response.
                    notificationSettingsFragment.bindListeners();
                    Locale locale = Locale.getDefault();
                    Intrinsics.checkNotNullExpressionValue(locale, "getDefault(...)");
                    // The resolved code drives the language check just below, where ES is compared
                    // through CountryCodeKt.isEquals and "fr", "it" and "nl" are matched by plain
                    // string equality.
                    String languageCode = LocaleTags.resolveLanguageCode(locale);
                    // The baby buddies section is hidden for these languages
                    boolean z = CountryCodeKt.isEquals(CountryCode.ES, languageCode) || languageCode.equals("fr") || languageCode.equals("it") || languageCode.equals("nl");
                    // Comparing with areEqual against Boolean.TRUE makes a null flag count as
                    // false. The visibility set from this flag can still be overridden by the
                    // language check: with has_baby_buddies TRUE and language "fr", the four views
                    // are made visible here and hidden again further down.
                    boolean a = userProfile != null ? Intrinsics.areEqual(userProfile.getHas_baby_buddies(), Boolean.TRUE) : false;
                    View view = notificationSettingsBinding2.babyBuddiesContent;
                    // The four baby buddies views are always shown or hidden together, so they end
                    // in one shared state.
                    View view2 = notificationSettingsBinding2.babyBuddiesDivider;
                    View view3 = notificationSettingsBinding2.babyBuddiesTitle;
                    View view4 = notificationSettingsBinding2.babyBuddiesHeader;
                    if (a) {
                        view4.setVisibility(0);
                        view3.setVisibility(0);
                        view2.setVisibility(0);
                        view.setVisibility(0);
                    } else {
                        view4.setVisibility(8);
                        view3.setVisibility(8);
                        view2.setVisibility(8);
                        view.setVisibility(8);
                    }
                    // The innovation club rows depend only on has_innovation_club, with no
                    // language override; each of the three views gets 0 when the flag holds and 8
                    // otherwise.
                    boolean a2 = userProfile != null ? Intrinsics.areEqual(userProfile.getHas_innovation_club(), Boolean.TRUE) : false;
                    notificationSettingsBinding2.innovationClubHeader.setVisibility(a2 ? 0 : 8);
                    notificationSettingsBinding2.innovationClubDivider.setVisibility(a2 ? 0 : 8);
                    notificationSettingsBinding2.innovationClubContent.setVisibility(a2 ? 0 : 8);
                    // This block runs after the profile-based choice so that the language rule
                    // wins; swapping the two blocks would let the profile show the section in
                    // these languages.
                    if (z) {
                        view4.setVisibility(8);
                        view3.setVisibility(8);
                        view2.setVisibility(8);
                        view.setVisibility(8);
                    }
                    // Customer rows are hidden when there is no profile or is_customer is not
                    // TRUE. Nothing in this branch makes them visible, so otherwise they keep
                    // whatever visibility they already had.
                    if (userProfile == null ? true : !Intrinsics.areEqual(userProfile.is_customer(), Boolean.TRUE)) {
                        notificationSettingsBinding2.customerRowOne.setVisibility(8);
                        notificationSettingsBinding2.customerRowTwo.setVisibility(8);
                        notificationSettingsBinding2.customerRowThree.setVisibility(8);
                        notificationSettingsBinding2.customerRowFour.setVisibility(8);
                        notificationSettingsBinding2.customerRowFive.setVisibility(8);
                    }
                    if (notifications != null) {
                        // The loop goes in list order; a key repeated in the list just sets the
                        // same field and switch again.
                        for (String str : notifications) {
                            // Null entries are skipped, because switching on a null String throws
                            // a NullPointerException.
                            if (str != null) {
                                // Each known key stores itself in the matching view-model field
                                // and checks its switch. Unknown keys hit default and are ignored,
                                // and switches whose keys are absent are left as they are, not
                                // unchecked. For example, ["NEW_MATCH", "UNKNOWN"] sets newMatch
                                // to "NEW_MATCH", checks newMatchSwitch and changes nothing else.
                                switch (str) {
                                    case "PHOTO_STEPS_PARTNER_JOINED":
                                        notificationSettingsFragment.getViewModel().photoStepsPartnerJoined = "PHOTO_STEPS_PARTNER_JOINED";
                                        notificationSettingsBinding2.photoStepsPartnerJoinedSwitch.setChecked(true);
                                        break;
                                    case "FILTERS_CHANGED":
                                        notificationSettingsFragment.getViewModel().filtersChanged = "FILTERS_CHANGED";
                                        notificationSettingsBinding2.filtersChangedSwitch.setChecked(true);
                                        break;
                                    case "PHOTO_STEPS_REMINDER":
                                        notificationSettingsFragment.getViewModel().photoStepsReminder = "PHOTO_STEPS_REMINDER";
                                        notificationSettingsBinding2.photoStepsReminderSwitch.setChecked(true);
                                        break;
                                    case "NEW_MATCH":
                                        notificationSettingsFragment.getViewModel().newMatch = "NEW_MATCH";
                                        notificationSettingsBinding2.newMatchSwitch.setChecked(true);
                                        break;
                                    case "PAYMENT_FAILED":
                                        notificationSettingsFragment.getViewModel().paymentFailed = "PAYMENT_FAILED";
                                        notificationSettingsBinding2.paymentFailedSwitch.setChecked(true);
                                        break;
                                    case "NEW_INVITE":
                                        notificationSettingsFragment.getViewModel().newInvite = "NEW_INVITE";
                                        notificationSettingsBinding2.newInviteSwitch.setChecked(true);
                                        break;
                                    case "FAMILY_NEW_PROFILES":
                                        notificationSettingsFragment.getViewModel().familyNewProfiles = "FAMILY_NEW_PROFILES";
                                        notificationSettingsBinding2.familyNewProfilesSwitch.setChecked(true);
                                        break;
                                    case "PHOTO_STEPS_PARTNER_UPLOADED":
                                        notificationSettingsFragment.getViewModel().photoStepsPartnerUploaded = "PHOTO_STEPS_PARTNER_UPLOADED";
                                        notificationSettingsBinding2.photoStepsPartnerUploadedSwitch.setChecked(true);
                                        break;
                                    case "FAMILY_NEW_MATCH":
                                        notificationSettingsFragment.getViewModel().familyNewMatch = "FAMILY_NEW_MATCH";
                                        notificationSettingsBinding2.familyNewMatchSwitch.setChecked(true);
                                        break;
                                    case "PARTNER_CONNECTED":
                                        // This one key sets two view-model fields; inviteAccepted
                                        // has no case of its own, so in this branch it is set only
                                        // through PARTNER_CONNECTED.
                                        notificationSettingsFragment.getViewModel().partnerConnected = "PARTNER_CONNECTED";
                                        notificationSettingsFragment.getViewModel().inviteAccepted = "INVITE_ACCEPTED";
                                        notificationSettingsBinding2.partnerConnectedSwitch.setChecked(true);
                                        break;
                                    case "PARTNER_DISCONNECTED":
                                        notificationSettingsFragment.getViewModel().partnerDisconnected = "PARTNER_DISCONNECTED";
                                        notificationSettingsBinding2.partnerDisconnectedSwitch.setChecked(true);
                                        break;
                                    case "FAMILY_NEW_MESSAGE":
                                        notificationSettingsFragment.getViewModel().familyNewMessage = "FAMILY_NEW_MESSAGE";
                                        notificationSettingsBinding2.familyNewMessageSwitch.setChecked(true);
                                        break;
                                    case "INNOVATION_CLUB_NEW_COMMENT":
                                        notificationSettingsFragment.getViewModel().innovationClubNewComment = "INNOVATION_CLUB_NEW_COMMENT";
                                        notificationSettingsBinding2.innovationClubNewCommentSwitch.setChecked(true);
                                        break;
                                    case "NAMES_LEFT":
                                        notificationSettingsFragment.getViewModel().namesLeft = "NAMES_LEFT";
                                        notificationSettingsBinding2.namesLeftSwitch.setChecked(true);
                                        break;
                                    case "SUBSCRIPTION_REMINDER":
                                        notificationSettingsFragment.getViewModel().subscriptionReminder = "SUBSCRIPTION_REMINDER";
                                        notificationSettingsBinding2.subscriptionReminderSwitch.setChecked(true);
                                        break;
                                    case "INNOVATION_CLUB_NEW_POST":
                                        notificationSettingsFragment.getViewModel().innovationClubNewPost = "INNOVATION_CLUB_NEW_POST";
                                        notificationSettingsBinding2.innovationClubNewPostSwitch.setChecked(true);
                                        break;
                                    case "SHIPPING_CONFIRMATION":
                                        notificationSettingsFragment.getViewModel().shippingConfirmation = "SHIPPING_CONFIRMATION";
                                        notificationSettingsBinding2.shippingConfirmationSwitch.setChecked(true);
                                        break;
                                    case "FRIEND_REFERRAL_EVENT":
                                        notificationSettingsFragment.getViewModel().friendReferralEvent = "FRIEND_REFERRAL_EVENT";
                                        notificationSettingsBinding2.friendReferralEventSwitch.setChecked(true);
                                        break;
                                    case "PHOTO_STEPS_PARTNER_LEFT":
                                        notificationSettingsFragment.getViewModel().photoStepsPartnerLeft = "PHOTO_STEPS_PARTNER_LEFT";
                                        notificationSettingsBinding2.photoStepsPartnerLeftSwitch.setChecked(true);
                                        break;
                                    default:
                                        break;
                                }
                            }
                        }
                        // Reached only when the response carried a list, even an empty one; with
                        // no list, this branch does not reveal the content container.
                        SharedCalls.revealContent(notificationSettingsFragment, notificationSettingsBinding2.contentContainer);
                    }
                    // Third read of the same binding field, checked again before each switch gets
                    // its handler.
                    NotificationSettingsBinding notificationSettingsBinding3 = notificationSettingsFragment.binding;
                    if (notificationSettingsBinding3 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    // The handlers are attached after the switches were set from the response, so
                    // the setChecked calls above are not delivered to these new handlers. The int
                    // selects each handler's behavior and is distinct for every switch here; for
                    // example, newMatchSwitch uses 15 and photoStepsPartnerLeftSwitch uses 0.
                    notificationSettingsBinding3.newMatchSwitch.setOnCheckedChangeListener(new NotificationSwitchListener(notificationSettingsFragment, notificationSettingsBinding3, 15));
                    notificationSettingsBinding3.filtersChangedSwitch.setOnCheckedChangeListener(new NotificationSwitchListener(notificationSettingsFragment, notificationSettingsBinding3, 5));
                    notificationSettingsBinding3.newInviteSwitch.setOnCheckedChangeListener(new NotificationSwitchListener(notificationSettingsFragment, notificationSettingsBinding3, 6));
                    notificationSettingsBinding3.namesLeftSwitch.setOnCheckedChangeListener(new NotificationSwitchListener(notificationSettingsFragment, notificationSettingsBinding3, 7));
                    notificationSettingsBinding3.partnerConnectedSwitch.setOnCheckedChangeListener(new NotificationSwitchListener(notificationSettingsFragment, notificationSettingsBinding3, 8));
                    notificationSettingsBinding3.partnerDisconnectedSwitch.setOnCheckedChangeListener(new NotificationSwitchListener(notificationSettingsFragment, notificationSettingsBinding3, 9));
                    notificationSettingsBinding3.subscriptionReminderSwitch.setOnCheckedChangeListener(new NotificationSwitchListener(notificationSettingsFragment, notificationSettingsBinding3, 10));
                    notificationSettingsBinding3.shippingConfirmationSwitch.setOnCheckedChangeListener(new NotificationSwitchListener(notificationSettingsFragment, notificationSettingsBinding3, 11));
                    notificationSettingsBinding3.paymentFailedSwitch.setOnCheckedChangeListener(new NotificationSwitchListener(notificationSettingsFragment, notificationSettingsBinding3, 12));
                    notificationSettingsBinding3.familyNewMatchSwitch.setOnCheckedChangeListener(new NotificationSwitchListener(notificationSettingsFragment, notificationSettingsBinding3, 13));
                    notificationSettingsBinding3.familyNewMessageSwitch.setOnCheckedChangeListener(new NotificationSwitchListener(notificationSettingsFragment, notificationSettingsBinding3, 16));
                    notificationSettingsBinding3.familyNewProfilesSwitch.setOnCheckedChangeListener(new NotificationSwitchListener(notificationSettingsFragment, notificationSettingsBinding3, 17));
                    notificationSettingsBinding3.friendReferralEventSwitch.setOnCheckedChangeListener(new NotificationSwitchListener(notificationSettingsFragment, notificationSettingsBinding3, 18));
                    notificationSettingsBinding3.photoStepsPartnerJoinedSwitch.setOnCheckedChangeListener(new NotificationSwitchListener(notificationSettingsFragment, notificationSettingsBinding3, 19));
                    notificationSettingsBinding3.photoStepsPartnerLeftSwitch.setOnCheckedChangeListener(new NotificationSwitchListener(notificationSettingsFragment, notificationSettingsBinding3, 0));
                    notificationSettingsBinding3.photoStepsPartnerUploadedSwitch.setOnCheckedChangeListener(new NotificationSwitchListener(notificationSettingsFragment, notificationSettingsBinding3, 1));
                    notificationSettingsBinding3.photoStepsReminderSwitch.setOnCheckedChangeListener(new NotificationSwitchListener(notificationSettingsFragment, notificationSettingsBinding3, 2));
                    notificationSettingsBinding3.innovationClubNewPostSwitch.setOnCheckedChangeListener(new NotificationSwitchListener(notificationSettingsFragment, notificationSettingsBinding3, 3));
                    notificationSettingsBinding3.innovationClubNewCommentSwitch.setOnCheckedChangeListener(new NotificationSwitchListener(notificationSettingsFragment, notificationSettingsBinding3, 4));
                }
                return unit;
            case 1:
                // The loading branch reads a Boolean payload and passes it on unchanged to
                // whichever loading display applies.
                Boolean loading = (Boolean) ((Event) obj).getContentIfNotHandled();
                if (loading != null) {
                    boolean booleanValue = loading;
                    NotificationSettingsFragment fragment = this.this$0;
                    // Inside HomeActivity the activity's own setLoadingVisible is used, and any
                    // other host falls back to the fragment's showLoading; this branch never
                    // touches the binding.
                    HostActivity activity = fragment.requireActivity();
                    if (activity instanceof HomeActivity) {
                        ((HomeActivity) activity).setLoadingVisible(booleanValue);
                    } else {
                        fragment.showLoading(booleanValue);
                    }
                }
                return unit;
            default:
                // Any $version other than 0 or 1 lands here and treats the event content as an
                // ErrorMessage.
                ErrorMessage errorMessage = (ErrorMessage) ((Event) obj).getContentIfNotHandled();
                if (errorMessage != null) {
                    HostActivity hostActivity = this.this$0.requireActivity();
                    NotificationSettingsBinding notificationSettingsBinding2 = this.this$0.binding;
                    // The binding is checked only once an error is present, unlike the render
                    // branch, which checks it first.
                    if (notificationSettingsBinding2 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    RelativeLayout relativeLayout = notificationSettingsBinding2.rootLayout;
                    Intrinsics.checkNotNullExpressionValue(relativeLayout, "rootView");
                    // The banner goes onto the root layout with the error's title and message and
                    // is typed as MessageType.ERROR.
                    MessageBanners.show(hostActivity, relativeLayout, errorMessage.title, errorMessage.message, MessageType.ERROR, null, 64);
                }
                return unit;
        }
    }
}
