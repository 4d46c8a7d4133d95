/*
 * Click handler for onboarding screens, shared by several buttons and told apart by the kind
 * number given at construction. Kind 0 moves to the next step only when the view model has a due
 * date and otherwise shows an error on the input; kind 1 opens a date picker limited to today
 * through ten months ahead; any other kind posts a NEXT step event.
 */
package com.belretec.messenger.support;

import android.app.DatePickerDialog;
import android.view.View;
import android.widget.DatePicker;

import com.norrifen.app.android.lillydoonamesfinderapp.R;
import com.norrifen.app.android.lillydoonamesfinderapp.lilWidget.LilEditText;
import com.norrifen.app.android.lillydoonamesfinderapp.ui.main.contentwall.onboarding.CwOnboardingViewModel;

import java.util.Calendar;
import kotlin.jvm.internal.Intrinsics;

public final class OnboardingClickListener implements View.OnClickListener {

    /**
     * Selects the branch in onClick: 0, 1, or anything else.
     */
    public final int kind;
    public final OnboardingFragment fragment;

    public OnboardingClickListener(OnboardingFragment onboardingFragment, int i) {
        this.kind = i;
        this.fragment = onboardingFragment;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0: {
                OnboardingFragment onboardingFragment = this.fragment;
                Intrinsics.f(onboardingFragment, "this$0");
                // A null due date blocks progress and shows the no_date_available text on the
                // input instead of advancing.
                if (((CwOnboardingViewModel) onboardingFragment.viewModelDelegate.getValue()).dueDate == null) {
                    ((LilEditText) onboardingFragment.getBinding().expandButton).showError(onboardingFragment.getString(R.string.no_date_available));
                    break;
                } else {
                    ((CwOnboardingViewModel) onboardingFragment.viewModelDelegate.getValue()).nextStep();
                    break;
                }
            }
            case 1: {
                // Held as a plain Fragment here because only s0() and the listener need it.
                Fragment fragment = this.fragment;
                Intrinsics.f(fragment, "this$0");
                Calendar calendar = Calendar.getInstance();
                // The listener receives the same Calendar the dialog was seeded from, plus the
                // fragment.
                DateSetListener dateSetListener = new DateSetListener(calendar, fragment, 3);
                // Fields 1, 2 and 5 are Calendar.YEAR, MONTH and DAY_OF_MONTH, so the picker opens
                // on today.
                DatePickerDialog datePickerDialog = new DatePickerDialog(fragment.s0(), R.style.TimePickerTheme, dateSetListener, calendar.get(1), calendar.get(2), calendar.get(5));
                // Days before the current moment cannot be picked.
                datePickerDialog.getDatePicker().setMinDate(System.currentTimeMillis());
                DatePicker datePicker = datePickerDialog.getDatePicker();
                Calendar maxCalendar = Calendar.getInstance();
                // Field 2 is Calendar.MONTH, so the latest date is ten months out; opened in
                // March, it lands in January of the next year.
                maxCalendar.add(2, 10);
                datePicker.setMaxDate(maxCalendar.getTimeInMillis());
                datePickerDialog.show();
                break;
            }
            // Any kind other than 0 or 1 lands here, including unexpected values.
            default: {
                OnboardingFragment onboardingFragment = this.fragment;
                Intrinsics.f(onboardingFragment, "this$0");
                ((CwOnboardingViewModel) onboardingFragment.viewModelDelegate.getValue()).stepEvent.l(StepEvent.NEXT);
                break;
            }
        }
    }
}
