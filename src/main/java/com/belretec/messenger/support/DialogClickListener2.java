/*
 * Handles a click on a dialog item, with kind deciding what the two stored objects are. Kind 0
 * copies the chosen number from a string array into a date-of-birth calculator's input and view
 * model. Any other kind stores the chosen country's ISO code in the area picker's view model and
 * shows that country's label.
 */
package com.belretec.messenger.support;

import android.content.DialogInterface;

import com.google.android.material.textfield.TextInputEditText;
import com.norrifen.app.android.lillydoonamesfinderapp.data.model.AvailableCountryResponse;
import com.norrifen.app.android.lillydoonamesfinderapp.ui.main.babybuddies.game.profile.area.PickAreaViewModel;

import java.util.ArrayList;

public final class DialogClickListener2 implements DialogInterface.OnClickListener {
    public final int kind;
    public final Object first;
    public final Object second;

    public DialogClickListener2(Object obj, int i, Object obj2) {
        this.kind = i;
        this.first = obj;
        this.second = obj2;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        switch (this.kind) {
            case 0:
                // The clicked index i picks the item, so this must be the same array the dialog
                // was built from.
                String[] items = (String[]) this.first;
                DobCalculatorFragment this$0 = (DobCalculatorFragment) this.second;
                NullChecks.checkParameter(this$0, "");
                String str = items[i];
                ((TextInputEditText) this$0.getBinding().numberInput).setText(str);
                // Integer.parseInt throws NumberFormatException unless the item is a plain integer
                // such as "12".
                this$0.getViewModel().selectedNumber = Integer.parseInt(str);
                // The due date is recomputed only once a date has also been chosen; with no date
                // yet, only the number is stored.
                if (this$0.getViewModel().selectedDate != null) {
                    this$0.updateDueDate();
                }
                dialogInterface.dismiss();
                return;
            default:
                PickAreaFragment pickAreaFragment = (PickAreaFragment) this.first;
                NullChecks.checkParameter(pickAreaFragment, "");
                ArrayList countries = (ArrayList) this.second;
                PickAreaViewModel viewModel = pickAreaFragment.getViewModel();
                // The same index reads both the view model's countries and the labels list, so the
                // two must have the same order and length.
                AvailableCountryResponse availableCountryResponse = (AvailableCountryResponse) pickAreaFragment.getViewModel().countries.get(i);
                String iso = availableCountryResponse == null ? null : availableCountryResponse.getIso();
                if (iso == null) {
                    iso = "";
                }
                viewModel.countryIso = iso;
                TpInfoBinding tpInfoBinding = pickAreaFragment.binding;
                if (tpInfoBinding != null) {
                    ((TextInputEditText) tpInfoBinding.countryField).setText((CharSequence) countries.get(i));
                    return;
                } else {
                    NullChecks.throwUninitialized("binding");
                    throw null;
                }
        }
    }
}
