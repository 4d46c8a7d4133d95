/*
 * Handles clicks for an AddressView, with one listener class shared by several buttons; the
 * integer kind given at construction picks the action. Two kinds switch the view between two
 * shipping modes and wipe the address fields, so nothing entered under the old mode carries over.
 * Every other kind opens the view's country picker callback.
 */
package com.belretec.messenger.support;

import android.view.View;

import com.norrifen.app.android.lillydoonamesfinderapp.ui.customviews.AddressView;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

public final class AddressClickListener implements View.OnClickListener {

    // Selects which of the address view's buttons this listener handles.
    public final int kind;
    public final AddressView view;

    public AddressClickListener(AddressView addressView, int i) {
        this.kind = i;
        this.view = addressView;
    }

    @Override
    public final void onClick(View view) {
        AddressView addressView = this.view;
        switch (this.kind) {
            // Kinds 0 and 1 run the same reset and differ only in the flag passed to
            // selectGlsShipping and the label stored in shippingMethod. The name, zip and country
            // fields and shopIdentifier are cleared after the mode switch.
            case 0:
                int i = AddressView.initialFlag;
                Intrinsics.checkNotNullParameter(addressView, "");
                addressView.selectGlsShipping(true);
                addressView.shippingMethod = "Standard";
                AddressViewBinding addressViewBinding = addressView.binding;
                addressViewBinding.firstName.setText("");
                addressViewBinding.zipCode.setText("");
                addressViewBinding.countryPicker.setText("");
                addressViewBinding.lastName.setText("");
                addressView.shopIdentifier = "";
                break;
            case 1:
                int i2 = AddressView.initialFlag;
                Intrinsics.checkNotNullParameter(addressView, "");
                addressView.selectGlsShipping(false);
                addressView.shippingMethod = "Mondial Relay";
                AddressViewBinding addressViewBinding2 = addressView.binding;
                addressViewBinding2.firstName.setText("");
                addressViewBinding2.zipCode.setText("");
                addressViewBinding2.countryPicker.setText("");
                addressViewBinding2.lastName.setText("");
                addressView.shopIdentifier = "";
                break;
            // Any kind other than 0 or 1, for example 2 or -1, lands here. When countryPicker was
            // never set, the click does nothing.
            default:
                int i3 = AddressView.initialFlag;
                Intrinsics.checkNotNullParameter(addressView, "");
                Function0 function0 = addressView.countryPicker;
                if (function0 != null) {
                    function0.invoke();
                    break;
                }
                break;
        }
    }
}
