/*
 * Handles a date chosen in a DatePickerDialog for several screens, with type choosing how owner is
 * cast and what gets updated. Each branch writes the picked year, month and day into the shared
 * calendar, leaving its other fields as they were, then shows the date in a text field and stores
 * the result on the owner or its view model. Types 0 to 3 show the locale's medium date style; any
 * other type uses a fixed dd.MM.yyyy pattern.
 */
package com.belretec.messenger.support;

import android.app.DatePickerDialog;
import android.widget.DatePicker;
import android.widget.TextView;

import com.google.android.material.textfield.TextInputEditText;
import com.norrifen.app.android.lillydoonamesfinderapp.lilWidget.LilEditText;
import com.norrifen.app.android.lillydoonamesfinderapp.ui.main.contentwall.onboarding.CwOnboardingViewModel;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import kotlin.jvm.internal.Intrinsics;

public final class DateSetListener implements DatePickerDialog.OnDateSetListener {

    /**
     * Selects the branch in onDateSet: 0 ChildViewHolder, 1 KidDobOnboardingFragment, 2
     * DobCalculatorFragment, 3 OnboardingFragment, any other value PickNameFragment. owner must be
     * of the matching class or the cast throws ClassCastException.
     */
    public final int type;
    /**
     * Mutated in place on every pick, so anything else holding this Calendar sees the chosen date
     * afterwards.
     */
    public final Calendar calendar;
    public final Object owner;

    public DateSetListener(Calendar calendar, Object owner, int type) {
        this.type = type;
        this.calendar = calendar;
        this.owner = owner;
    }


    @Override
    public final void onDateSet(DatePicker picker, int year, int month, int dayOfMonth) {
        switch (type) {
            case 3: {
                final Calendar calendar = this.calendar;
                final OnboardingFragment fragment = (OnboardingFragment) owner;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                // Calendar fields 1, 2 and 5 are YEAR, MONTH and DAY_OF_MONTH; the picker's month
                // is already zero-based like Calendar's, so it is stored without adjustment.
                calendar.set(1, year);
                calendar.set(2, month);
                calendar.set(5, dayOfMonth);
                // Hour and minute are whatever the calendar already held; the stored timestamp
                // below is integer-divided by 1000, so 1700000000123 ms becomes 1700000000
                // seconds.
                final Date time = new Date(calendar.getTimeInMillis());
                ((LilEditText) fragment.getBinding().contentView).setText(DateFormat.getDateInstance(2, Locale.getDefault()).format(time));
                ((CwOnboardingViewModel) fragment.viewModel.getValue()).dateTimestamp = calendar.getTimeInMillis() / 1000;
                break;
            }
            case 2: {
                final Calendar calendar = this.calendar;
                final DobCalculatorFragment fragment = (DobCalculatorFragment) owner;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                calendar.set(1, year);
                calendar.set(2, month);
                calendar.set(5, dayOfMonth);
                final Date time = new Date(calendar.getTimeInMillis());
                ((LilEditText) fragment.getBinding().bodyView).setText(DateFormat.getDateInstance(2, Locale.getDefault()).format(time));
                // Stores a Date rather than a seconds timestamp, and updateDueDate is called only
                // once the new date is in place on the view model.
                fragment.getViewModel().selectedDate = time;
                fragment.updateDueDate();
                break;
            }
            case 1: {
                final Calendar calendar = this.calendar;
                final KidDobOnboardingFragment fragment = (KidDobOnboardingFragment) owner;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                calendar.set(1, year);
                calendar.set(2, month);
                calendar.set(5, dayOfMonth);
                final Date time = new Date(calendar.getTimeInMillis());
                ((LilEditText) fragment.getBinding().inputView).setText(DateFormat.getDateInstance(2, Locale.getDefault()).format(time));
                fragment.dobTimestamp = calendar.getTimeInMillis() / 1000;
                break;
            }
            case 0: {
                final Calendar calendar = this.calendar;
                final ChildViewHolder holder = (ChildViewHolder) owner;
                Intrinsics.checkNotNullParameter(holder, "this$0");
                calendar.set(1, year);
                calendar.set(2, month);
                calendar.set(5, dayOfMonth);
                final Date time = new Date(calendar.getTimeInMillis());
                holder.dateView.setText(DateFormat.getDateInstance(2, Locale.getDefault()).format(time));
                final TextView dateView = holder.dateView;
                // Whole seconds, as in types 1 and 3.
                holder.timestamp = calendar.getTimeInMillis() / 1000;
                dateView.setText(DateFormat.getDateInstance(2, Locale.getDefault()).format(new Date(calendar.getTimeInMillis())));
                // Hands the row's adapter position, the new timestamp and the row's current text
                // to the host together, so the host gets both fields of the row in one call.
                holder.host.updateChild(holder.getAdapterPosition(), holder.timestamp, holder.textInput.getText().toString());
                break;
            }
            default: {
                final Calendar calendar = this.calendar;
                final PickNameFragment fragment = (PickNameFragment) owner;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                calendar.set(1, year);
                calendar.set(2, month);
                calendar.set(5, dayOfMonth);
                // Fixed pattern and German locale, so this branch shows day.month.year text
                // whatever the device locale is.
                final SimpleDateFormat simpleDateFormat = new SimpleDateFormat("dd.MM.yyyy", Locale.GERMANY);
                // Kept in milliseconds, unlike the seconds stored by types 0, 1 and 3.
                fragment.lastTimestamp = calendar.getTimeInMillis();
                final PickNameBinding binding = fragment.binding;
                if (binding != null) {
                    ((TextInputEditText) binding.fieldView).setText(simpleDateFormat.format(calendar.getTime()));
                } else {
                    // A missing binding raises UninitializedPropertyAccessException; the throw
                    // after it is never reached.
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
            }
        }
    }
}
