/*
 * Handles the clicks of a photo-steps reminder screen in one class, where the kind given at
 * construction picks what onClick does to the owning fragment. Kind 0 toggles the reminder switch,
 * first asking for notification permission or showing an explanatory dialog when permission is
 * missing. Kinds 1 and 2 highlight one of two labels and show either the interval picker or the
 * time picker, hiding the other. Any other kind opens the app's system settings page. The dialog's
 * button is itself a listener of kind 3, reached through the DialogInterface overload.
 */
package com.belretec.messenger.support;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.view.View;
import android.widget.NumberPicker;
import android.widget.TextView;
import android.widget.TimePicker;

import androidx.activity.result.ActivityResultLauncher;
import androidx.appcompat.widget.SwitchCompat;
import androidx.core.content.ContextCompat;

import com.norrifen.app.android.lillydoonamesfinderapp.R;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import kotlin.jvm.internal.Intrinsics;

public final class OptionClickListener implements View.OnClickListener, DialogInterface.OnClickListener {

    /**
     * Selects the onClick branch: 0, 1, 2, or any other value for the settings page.
     */
    public final int kind;
    public final PhotoStepsReminderFragment owner;

    public OptionClickListener(PhotoStepsReminderFragment photoStepsReminderFragment, int i) {
        this.kind = i;
        this.owner = photoStepsReminderFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // No branch catches anything itself; any Throwable, including the checked ParseException
        // that kind 2 can raise, goes through rethrow unwrapped.
        try {
            switch (this.kind) {
                case 0:
                    PhotoStepsReminderFragment photoStepsReminderFragment = this.owner;
                    // checkNotNullParameter guards the captured fragment and throws if the owner
                    // is null.
                    Intrinsics.checkNotNullParameter(photoStepsReminderFragment, "this$0");
                    CheckoutBinding checkoutBinding = photoStepsReminderFragment.binding;
                    // Every binding read is checked this way: a null binding throws
                    // UninitializedPropertyAccessException naming binding, and the throw null
                    // after it is never reached.
                    if (checkoutBinding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    // An unchecked switch is turned on only when notifications are already
                    // allowed; otherwise the permission request or the dialog appears and the
                    // switch stays off. A checked switch is simply turned off.
                    if (!((SwitchCompat) checkoutBinding.reminderSwitch).isChecked()) {
                        if (photoStepsReminderFragment.hasNotificationPermission()) {
                            CheckoutBinding switchOnBinding = photoStepsReminderFragment.binding;
                            if (switchOnBinding == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                throw null;
                            }
                            ((SwitchCompat) switchOnBinding.reminderSwitch).setChecked(true);
                        } else {
                            // The system permission request is used only on API 33 and later, and
                            // only while the stored NOTIFICATIONS_PERMISSION_STATUS is false.
                            if (!photoStepsReminderFragment.hasNotificationPermission() && Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                                Object pref = PreferenceStore.INSTANCE.getPref(Boolean.FALSE, "NOTIFICATIONS_PERMISSION_STATUS");
                                // A missing pref yields the default false, so the first tap
                                // launches the request; a stored non-Boolean becomes null, never
                                // equals false, and falls through to the dialog.
                                if (Intrinsics.areEqual(pref instanceof Boolean ? (Boolean) pref : null, Boolean.FALSE)) {
                                    ActivityResultLauncher<String> permissionLauncher = photoStepsReminderFragment.permissionLauncher;
                                    // A null launcher throws UninitializedPropertyAccessException
                                    // under the name notificationPermissionResult rather than the
                                    // field's name.
                                    if (permissionLauncher == null) {
                                        Intrinsics.throwUninitializedPropertyAccessException("notificationPermissionResult");
                                        throw null;
                                    }
                                    permissionLauncher.launch("android.permission.POST_NOTIFICATIONS");
                                    // The switch is left unchanged and nothing else runs on this
                                    // tap.
                                    return;
                                }
                            }
                            Context requireContext = photoStepsReminderFragment.requireContext();
                            String string = photoStepsReminderFragment.getString(R.string.norrifen_app_photosteps_reminder_popup_title);
                            Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
                            String string2 = photoStepsReminderFragment.getString(R.string.norrifen_app_photosteps_reminder_popup_text);
                            Intrinsics.checkNotNullExpressionValue(string2, "getString(...)");
                            String string3 = photoStepsReminderFragment.getString(R.string.norrifen_app_photosteps_reminder_popup_button);
                            Intrinsics.checkNotNullExpressionValue(string3, "getString(...)");
                            // The dialog receives ActionCallback(0) and a kind 3 listener; kind 3
                            // falls to the default branch, which opens the app settings page.
                            DialogHelper.showDialog(requireContext, string, string2, string3, photoStepsReminderFragment.getString(R.string.close), new ActionCallback(0), new OptionClickListener(photoStepsReminderFragment, 3), R.drawable.ic_notification_photo_steps);
                        }
                    } else {
                        CheckoutBinding switchOffBinding = photoStepsReminderFragment.binding;
                        if (switchOffBinding == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        ((SwitchCompat) switchOffBinding.reminderSwitch).setChecked(false);
                    }
                    return;
                case 1:
                    PhotoStepsReminderFragment intervalFragment = this.owner;
                    Intrinsics.checkNotNullParameter(intervalFragment, "this$0");
                    CheckoutBinding activeIntervalLabelBinding = intervalFragment.binding;
                    if (activeIntervalLabelBinding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    ((TextView) activeIntervalLabelBinding.intervalLabel).setTextColor(ContextCompat.getColor(intervalFragment.requireContext(), R.color.colorPrimary));
                    CheckoutBinding idleTimeLabelBinding = intervalFragment.binding;
                    if (idleTimeLabelBinding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    ((TextView) idleTimeLabelBinding.timeLabel).setTextColor(ContextCompat.getColor(intervalFragment.requireContext(), R.color.black));
                    CheckoutBinding intervalTextBinding = intervalFragment.binding;
                    if (intervalTextBinding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    CharSequence text = ((TextView) intervalTextBinding.intervalLabel).getText();
                    // Position 3 is used when the label is null or empty.
                    int pickerPosition = 3;
                    if (text != null && text.length() != 0) {
                        // Reads exactly the first seven options, so createIntervalOptions must
                        // return at least seven.
                        IntervalReminder[] intervalOptions = intervalFragment.createIntervalOptions();
                        // Collects each option's value in order, so a list index equals an option
                        // index.
                        ArrayList arrayList = new ArrayList(7);
                        for (int j = 0; j < 7; j++) {
                            arrayList.add(intervalOptions[j].value);
                        }
                        CheckoutBinding labelLookupBinding = intervalFragment.binding;
                        if (labelLookupBinding == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        // indexOf compares the label's CharSequence with each value by equals, so
                        // the third option's value gives 2, and text equal to no value as an
                        // object gives -1.
                        pickerPosition = arrayList.indexOf(((TextView) labelLookupBinding.intervalLabel).getText());
                    }
                    ((NumberPicker) intervalTextBinding.numberPickerInterval).setValue(pickerPosition);
                    CheckoutBinding shownIntervalPickerBinding = intervalFragment.binding;
                    if (shownIntervalPickerBinding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    NumberPicker numberPickerInterval = (NumberPicker) shownIntervalPickerBinding.numberPickerInterval;
                    // Each view is null-checked by name before its visibility changes.
                    Intrinsics.checkNotNullExpressionValue(numberPickerInterval, "numberPickerInterval");
                    // Only the interval picker and its divider stay
                    // shown. Kind 2 does the reverse, so exactly one picker is visible.
                    numberPickerInterval.setVisibility(View.VISIBLE);
                    CheckoutBinding hiddenTimePickerBinding = intervalFragment.binding;
                    if (hiddenTimePickerBinding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    TimePicker timePicker = (TimePicker) hiddenTimePickerBinding.timePicker;
                    Intrinsics.checkNotNullExpressionValue(timePicker, "timePicker");
                    timePicker.setVisibility(View.GONE);
                    CheckoutBinding shownIntervalDividerBinding = intervalFragment.binding;
                    if (shownIntervalDividerBinding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    View dividerIntervalPicker = shownIntervalDividerBinding.dividerIntervalPicker;
                    Intrinsics.checkNotNullExpressionValue(dividerIntervalPicker, "dividerIntervalPicker");
                    dividerIntervalPicker.setVisibility(View.VISIBLE);
                    CheckoutBinding hiddenTimeDividerBinding = intervalFragment.binding;
                    if (hiddenTimeDividerBinding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    View dividerTimePicker = hiddenTimeDividerBinding.dividerTimePicker;
                    Intrinsics.checkNotNullExpressionValue(dividerTimePicker, "dividerTimePicker");
                    dividerTimePicker.setVisibility(View.GONE);
                    return;
                case 2:
                    PhotoStepsReminderFragment timeFragment = this.owner;
                    Intrinsics.checkNotNullParameter(timeFragment, "this$0");
                    CheckoutBinding activeTimeLabelBinding = timeFragment.binding;
                    if (activeTimeLabelBinding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    ((TextView) activeTimeLabelBinding.timeLabel).setTextColor(ContextCompat.getColor(timeFragment.requireContext(), R.color.colorPrimary));
                    CheckoutBinding idleIntervalLabelBinding = timeFragment.binding;
                    if (idleIntervalLabelBinding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    ((TextView) idleIntervalLabelBinding.intervalLabel).setTextColor(ContextCompat.getColor(timeFragment.requireContext(), R.color.black));
                    // The picker starts from the stored reminder time, or from 12:00:00 when none
                    // is stored, parsed as 24-hour HH:mm:ss in the default locale.
                    Calendar instance = Calendar.getInstance();
                    DateFormat dateFormat = new SimpleDateFormat("HH:mm:ss", Locale.getDefault());
                    String str = timeFragment.getViewModel().getReminderTime();
                    // An unparsable string throws ParseException and skips the remaining steps, so
                    // the pickers and visibility stay as they were while the labels are already
                    // recoloured.
                    Date parse = dateFormat.parse(str == null ? "12:00:00" : str);
                    // If parsing gives null, the current time is used instead; the normalized
                    // date's hour of day and minute then fill the time picker.
                    instance.setTime(DateFormatter.normalize(parse == null ? new Date() : parse));
                    CheckoutBinding hourBinding = timeFragment.binding;
                    if (hourBinding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    ((TimePicker) hourBinding.timePicker).setHour(instance.get(Calendar.HOUR_OF_DAY));
                    CheckoutBinding minuteBinding = timeFragment.binding;
                    if (minuteBinding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    ((TimePicker) minuteBinding.timePicker).setMinute(instance.get(Calendar.MINUTE));
                    CheckoutBinding hiddenIntervalPickerBinding = timeFragment.binding;
                    if (hiddenIntervalPickerBinding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    ((NumberPicker) hiddenIntervalPickerBinding.numberPickerInterval).setVisibility(View.GONE);
                    CheckoutBinding shownTimePickerBinding = timeFragment.binding;
                    if (shownTimePickerBinding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    ((TimePicker) shownTimePickerBinding.timePicker).setVisibility(View.VISIBLE);
                    CheckoutBinding hiddenIntervalDividerBinding = timeFragment.binding;
                    if (hiddenIntervalDividerBinding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    hiddenIntervalDividerBinding.dividerIntervalPicker.setVisibility(View.GONE);
                    CheckoutBinding shownTimeDividerBinding = timeFragment.binding;
                    if (shownTimeDividerBinding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    shownTimeDividerBinding.dividerTimePicker.setVisibility(View.VISIBLE);
                    return;
                default:
                    InjectedBaseFragment fragment = this.owner;
                    Intrinsics.checkNotNullParameter(fragment, "this$0");
                    // When the fragment has no context, the package name stays null and no
                    // activity is started.
                    String packageName = null;
                    Context context = fragment.getContext();
                    if (context != null) {
                        packageName = context.getPackageName();
                    }
                    // Opens the system app-details screen for this package; FLAG_ACTIVITY_NEW_TASK
                    // lets a context that is not an activity start it.
                    Intent intent = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS", Uri.fromParts("package", packageName, null));
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    Context context2 = fragment.getContext();
                    if (context2 != null) {
                        context2.startActivity(intent);
                    }
                    return;
            }
        } catch (Throwable th) {
            // rethrow never returns; the throw only ends the catch block for Java's flow rules.
            throw rethrow(th);
        }
    }

    /** The notification dialog's settings button (kind 3): the same as a tap. */
    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialog, int which) {
        // No branch reads the view, so the null argument does not matter; the dialog and button
        // index are ignored.
        onClick((View) null);
    }

    // Rethrows checked exceptions (such as from date parsing) without declaring them.
    private static <T extends Throwable> RuntimeException rethrow(Throwable th) throws T {
        // The cast to T is erased at run time, so the original Throwable is thrown as is, whether
        // checked or not.
        throw (T) th;
    }
}
