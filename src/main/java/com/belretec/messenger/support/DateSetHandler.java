/*
 * Date picker callback shared by two screens: it writes the picked day into a caller-supplied
 * Calendar, then either fills a date field and updates the child view model, or checks a birth
 * date for the family fragment and saves or rejects it. The mode field picks the screen, and
 * primary and secondary must hold the matching objects for that mode, since onDateSet casts them
 * without checking.
 */
package com.belretec.messenger.support;

import android.app.DatePickerDialog;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.RelativeLayout;

import com.norrifen.app.android.lillydoonamesfinderapp.R;

import java.text.DateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public final class DateSetHandler implements DatePickerDialog.OnDateSetListener {

    // Selects which of the two date pickers this listener serves
    public final int mode;

    /**
     * Changed in place on every callback, so whoever passed it in sees the last picked day, even
     * one later rejected as an invalid birth date.
     */
    public final Calendar calendar;

    /**
     * EditText in mode 0, SetFamilyFragment in any other mode; a mismatch throws
     * ClassCastException in onDateSet.
     */
    public final Object primary;

    /**
     * ChildAddListener in mode 0, CheckoutBinding in any other mode.
     */
    public final Object secondary;

    public DateSetHandler(Calendar calendar, Object primary, Object secondary, int mode) {
        this.mode = mode;
        this.calendar = calendar;
        this.primary = primary;
        this.secondary = secondary;
    }

    @Override
    public final void onDateSet(DatePicker datePicker, int year, int month, int dayOfMonth) {
        switch (this.mode) {
            // Only mode 0 takes this branch; every other value falls to the birth date branch.
            case 0:
                EditText editText = (EditText) this.primary;
                ChildAddListener childAddListener = (ChildAddListener) this.secondary;
                b90.f(childAddListener, "this$0");
                Calendar calendar = this.calendar;
                // Calendar fields 1, 2 and 5 are YEAR, MONTH and DAY_OF_MONTH; the month stays
                // zero-based as DatePicker delivers it.
                calendar.set(1, year);
                calendar.set(2, month);
                calendar.set(5, dayOfMonth);
                Date date = new Date(calendar.getTimeInMillis());
                // Style 2 is DateFormat.MEDIUM, formatted for the device locale.
                editText.setText(DateFormat.getDateInstance(2, Locale.getDefault()).format(date));
                int id2 = editText.getId();
                // Only these two field ids update the view model; any other EditText just shows
                // the formatted text.
                if (id2 != R.id.firstDayInput) {
                    if (id2 == R.id.terminInput) {
                        // Stored as whole seconds: 86,400,000 ms becomes 86400.
                        childAddListener.getViewModel().termin = Long.valueOf(calendar.getTimeInMillis() / 1000);
                        break;
                    }
                } else {
                    // firstDay is set first so the view model already holds the new date when
                    // onFirstDayChanged runs.
                    childAddListener.getViewModel().firstDay = date;
                    childAddListener.onFirstDayChanged();
                    break;
                }
                break;
            default:
                SetFamilyFragment setFamilyFragment = (SetFamilyFragment) this.primary;
                b90.f(setFamilyFragment, "this$0");
                CheckoutBinding checkoutBinding = (CheckoutBinding) this.secondary;
                b90.f(checkoutBinding, "$this_with");
                Calendar calendar2 = this.calendar;
                calendar2.set(1, year);
                calendar2.set(2, month);
                calendar2.set(5, dayOfMonth);
                // The Calendar was already changed above, so a rejected date stays in it; only the
                // view model and shown birth date are left untouched.
                if (AppUtils.isValidBirthDate(calendar2.getTimeInMillis())) {
                    BabyBuddyProfileViewModel viewModel = setFamilyFragment.getViewModel();
                    Long termin = Long.valueOf(calendar2.getTimeInMillis() / 1000);
                    viewModel.request.setBirthTermin(termin);
                    setFamilyFragment.showBirthdate(calendar2);
                    break;
                } else {
                    IU activity = setFamilyFragment.q0();
                    RelativeLayout root = (RelativeLayout) checkoutBinding.root;
                    b90.e(root, "root");
                    // Invalid dates are not saved; an error snackbar is shown inside the checkout
                    // root layout instead.
                    SnackbarHelper.showMessage(activity, root, "", setFamilyFragment.s0().getResources().getString(R.string.norrifen_app_registration_birthdate_notvalid), MessageType.ERROR, null, 64);
                    break;
                }
        }
    }
}
