/*
 * Time-set callback that writes the chosen hour and minute into the fragment's time input as
 * zero-padded text. The fragment's binding must be assigned before the dialog reports a time;
 * otherwise an uninitialized-property exception is thrown.
 */
package com.belretec.messenger.support;

import android.app.TimePickerDialog;
import android.widget.TimePicker;

import com.google.android.material.textfield.TextInputEditText;

import java.util.Arrays;
import kotlin.jvm.internal.Intrinsics;

public final class DatePickerListener implements TimePickerDialog.OnTimeSetListener {
    public final PickNameFragment fragment;

    public DatePickerListener(PickNameFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onTimeSet(TimePicker timePicker, int hour, int minute) {
        PickNameFragment pickNameFragment = this.fragment;
        Intrinsics.checkNotNullParameter(pickNameFragment, "this$0");
        PickNameBinding binding = pickNameFragment.binding;
        // throwUninitializedPropertyAccessException throws, so the following throw is never
        // reached.
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        // Each part is padded to two digits: hour 9 and minute 5 give "09:05", formatted in the
        // default locale.
        String str = String.format("%02d:%02d", Arrays.copyOf(new Object[]{Integer.valueOf(hour), Integer.valueOf(minute)}, 2));
        ((TextInputEditText) binding.timeInput).setText(str);
    }
}
