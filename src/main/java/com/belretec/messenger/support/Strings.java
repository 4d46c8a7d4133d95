package com.belretec.messenger.support;

/**
 * Written for the build: the compiler's string and hash helpers under the names the first
 * commit's value classes call (only the members called by files in the build).
 */
public final class Strings {
    /** Appends the int and the closing character and returns the text. */
    public static String finish(StringBuilder builder, int value, char end) {
        builder.append(value);
        builder.append(end);
        return builder.toString();
    }

    /** One step of a data class's hashCode: (hash + the int's hash) * multiplier. */
    public static int hashInt(int value, int hash, int multiplier) {
        return (hash + Integer.hashCode(value)) * multiplier;
    }

    /**
     * After one type's switch changed (NotificationSwitchListener): the all-notifications switch
     * shows whether every type is on now, with its listener held off so that the others stay.
     */
    public static void onNotificationToggled(NotificationSettingsFragment fragment, androidx.appcompat.widget.SwitchCompat allSwitch) {
        allSwitch.setOnCheckedChangeListener(null);
        allSwitch.setChecked(fragment.getViewModel().getAllOn());
        fragment.bindListeners();
    }
}
