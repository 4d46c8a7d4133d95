/*
 * Handles clicks for a ChangeAddressBottomSheet in one of two modes picked by variant. Variant 0
 * only calls the sheet's z0; any other value confirms the typed address. Confirming works in four
 * steps. It hides the soft keyboard, copies every input field into the AddressView, and validates
 * all fields in one pass. Only if no check failed, it packs the values into a
 * ShopifyShippingAddress, posts that address as a fragment result through the sheet's
 * FragmentManager, and then calls z0. The sheet's binding must be set before a confirm click,
 * because every read of it ends in an exception when it is null.
 */
package com.belretec.messenger.support;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import androidx.fragment.app.FragmentManager;

import com.norrifen.app.android.lillydoonamesfinderapp.R;
import com.norrifen.app.android.lillydoonamesfinderapp.data.model.AvailableCountryResponse;
import com.norrifen.app.android.lillydoonamesfinderapp.data.model.subscriptionconfigurator.ShopifyShippingAddress;
import com.norrifen.app.android.lillydoonamesfinderapp.lilWidget.LilEditText;
import com.norrifen.app.android.lillydoonamesfinderapp.ui.customviews.AddressView;

import java.util.regex.Pattern;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;
import kotlin.text.StringsKt;

public final class AddressConfirmClickListener implements View.OnClickListener {
    /**
     * 0 selects the plain z0 call; every other value selects address confirmation.
     */
    public final int variant;
    /**
     * Sheet whose binding holds the AddressView and whose FragmentManager receives the result.
     */
    public final ChangeAddressBottomSheet sheet;

    public AddressConfirmClickListener(ChangeAddressBottomSheet changeAddressBottomSheet, int i) {
        this.variant = i;
        this.sheet = changeAddressBottomSheet;
    }

    @Override
    public final void onClick(View view) {
        switch (this.variant) {
            case 0:
                BottomSheetBase bottomSheetBase = this.sheet;
                Intrinsics.f(bottomSheetBase, "this$0");
                bottomSheetBase.z0();
                return;
            default:
                ChangeAddressBottomSheet changeAddressBottomSheet = this.sheet;
                Intrinsics.f(changeAddressBottomSheet, "this$0");
                BindingHolder bindingHolder = changeAddressBottomSheet.binding;
                // A missing binding stops the click with an exception before any field is read.
                if (bindingHolder == null) {
                    Intrinsics.n("binding");
                    throw null;
                }
                AddressView addressView = (AddressView) bindingHolder.contentView;
                Context context = addressView.getContext();
                int invalid = 0;
                AddressViewBinding addressViewBinding = addressView.binding;
                // The keyboard is hidden from the root view's window before the inputs are read.
                // With no context or no input method service this step is skipped and validation
                // still runs.
                if (context != null) {
                    View rootView = addressViewBinding.rootView;
                    Intrinsics.e(rootView, "getRoot(...)");
                    InputMethodManager inputMethodManager = null;
                    Object systemService = context.getSystemService("input_method");
                    if (systemService instanceof InputMethodManager) {
                        inputMethodManager = (InputMethodManager) systemService;
                    }
                    if (inputMethodManager != null) {
                        inputMethodManager.hideSoftInputFromWindow(rootView.getWindowToken(), 0);
                    }
                }
                // Every field is copied into the AddressView first, so the getters read after
                // validation return the current text.
                addressView.setFirstName(addressViewBinding.firstNameInput.getText());
                LilEditText lastNameInput = addressViewBinding.lastNameInput;
                addressView.setLastName(lastNameInput.getText());
                LilEditText streetInput = addressViewBinding.streetInput;
                addressView.setStreetAndNumber(streetInput.getText());
                addressView.setAdditionalAddress(addressViewBinding.additionalInput.getText());
                LilEditText zipInput = addressViewBinding.zipInput;
                addressView.setZipCode(zipInput.getText());
                LilEditText cityInput = addressViewBinding.cityInput;
                addressView.setCity(cityInput.getText());
                LilEditText firstNameInput = addressViewBinding.firstNameInput;
                // Each check below only sets invalid instead of returning, so every bad field
                // shows its error in the same click.
                if (TextUtils.isEmpty(firstNameInput.getText())) {
                    firstNameInput.showError(addressView.getContext().getString(R.string.address_firstname_cannot_be_empty));
                    invalid = 1;
                }
                if (TextUtils.isEmpty(lastNameInput.getText())) {
                    lastNameInput.showError(addressView.getContext().getString(R.string.address_lastname_cannot_be_empty));
                    invalid = 1;
                }
                if (streetInput.getText().length() == 0) {
                    streetInput.showError(addressView.getContext().getString(R.string.address_street_cannot_be_empty));
                    invalid = 1;
                } else {
                    String text = streetInput.getText();
                    // Street format is not checked for the relay shipping method
                    if (!StringsKt.k(addressView.shippingMethod, "Mondial relay", true)) {
                        if (TextUtils.isEmpty(text)) {
                            streetInput.showError(addressView.getContext().getString(R.string.address_street_not_correct));
                            invalid = 1;
                        } else {
                            Pattern digitPattern = Pattern.compile(".*\\d.*");
                            Intrinsics.e(digitPattern, "compile(...)");
                            Intrinsics.f(text, "input");
                            // Outside the relay method the street must contain at least one digit:
                            // "Main Street 5" passes, while "Main Street" gets the not-correct
                            // error.
                            if (digitPattern.matcher(text).matches()) {
                                Pattern nonLowercasePattern = Pattern.compile(".*[^a-z].*");
                                Intrinsics.e(nonLowercasePattern, "compile(...)");
                                if (!nonLowercasePattern.matcher(text).matches()) {
                                    streetInput.showError(addressView.getContext().getString(R.string.address_street_not_correct));
                                    invalid = 1;
                                }
                            } else {
                                streetInput.showError(addressView.getContext().getString(R.string.address_street_not_correct));
                                invalid = 1;
                            }
                        }
                    }
                }
                // City needs at least 2 characters. An empty city gets the empty message, and a
                // single character such as "A" gets the not-correct message.
                if (cityInput.getText().length() == 0) {
                    cityInput.showError(addressView.getContext().getString(R.string.address_city_cannot_be_empty));
                    invalid = 1;
                } else if (cityInput.getText().length() < 2) {
                    cityInput.showError(addressView.getContext().getString(R.string.address_city_not_correct));
                    invalid = 1;
                }
                // Names shorter than 2 characters get the same message as an empty name, so an
                // empty name has that error set by both checks.
                if (firstNameInput.getText().length() < 2) {
                    firstNameInput.showError(addressView.getContext().getString(R.string.address_firstname_cannot_be_empty));
                    invalid = 1;
                }
                if (lastNameInput.getText().length() < 2) {
                    lastNameInput.showError(addressView.getContext().getString(R.string.address_lastname_cannot_be_empty));
                    invalid = 1;
                }
                if (zipInput.getText().length() == 0) {
                    zipInput.showError(addressView.getContext().getString(R.string.address_zip_cannot_be_empty));
                    invalid = 1;
                } else {
                    int length = zipInput.getText().length();
                    // The zip code must be 4 to 7 characters long: "1234" and "1234567" pass,
                    // while "123" and "12345678" get the wrong-format error. Only the length is
                    // checked, not which characters are used.
                    if (4 > length || length >= 8) {
                        zipInput.showError(addressView.getContext().getString(R.string.address_input_wrong_format));
                        invalid = 1;
                    }
                }
                // Only a form with no failed check produces a result. Otherwise the click ends
                // here without calling z0, and the errors stay visible.
                if (invalid == 0) {
                    Bundle bundle = new Bundle();
                    BindingHolder firstNameHolder = changeAddressBottomSheet.binding;
                    if (firstNameHolder == null) {
                        Intrinsics.n("binding");
                        throw null;
                    }
                    // Each value is read back through the binding, with the null check repeated
                    // every time, and converted with String.valueOf.
                    String firstName = String.valueOf(((AddressView) firstNameHolder.contentView).getFirstName());
                    BindingHolder lastNameHolder = changeAddressBottomSheet.binding;
                    if (lastNameHolder == null) {
                        Intrinsics.n("binding");
                        throw null;
                    }
                    String lastName = String.valueOf(((AddressView) lastNameHolder.contentView).getLastName());
                    BindingHolder streetHolder = changeAddressBottomSheet.binding;
                    if (streetHolder == null) {
                        Intrinsics.n("binding");
                        throw null;
                    }
                    String streetAndNumber = String.valueOf(((AddressView) streetHolder.contentView).getStreetAndNumber());
                    BindingHolder additionalHolder = changeAddressBottomSheet.binding;
                    if (additionalHolder == null) {
                        Intrinsics.n("binding");
                        throw null;
                    }
                    String additionalAddress = String.valueOf(((AddressView) additionalHolder.contentView).getAdditionalAddress());
                    BindingHolder cityHolder = changeAddressBottomSheet.binding;
                    if (cityHolder == null) {
                        Intrinsics.n("binding");
                        throw null;
                    }
                    String city = String.valueOf(((AddressView) cityHolder.contentView).getCity());
                    BindingHolder zipHolder = changeAddressBottomSheet.binding;
                    if (zipHolder == null) {
                        Intrinsics.n("binding");
                        throw null;
                    }
                    String zipCode = String.valueOf(((AddressView) zipHolder.contentView).getZipCode());
                    BindingHolder countryHolder = changeAddressBottomSheet.binding;
                    if (countryHolder == null) {
                        Intrinsics.n("binding");
                        throw null;
                    }
                    AvailableCountryResponse country = ((AddressView) countryHolder.contentView).getCountry();
                    // With no country selected, the ISO code passed on is null.
                    String iso = country != null ? country.getIso() : null;
                    // The result Bundle carries the address under the key "data"; the first and
                    // sixth constructor arguments are always null here.
                    bundle.putSerializable("data", new ShopifyShippingAddress((String) null, firstName, lastName, streetAndNumber, additionalAddress, (String) null, city, zipCode, iso));
                    FragmentManager fragmentManager = changeAddressBottomSheet.G();
                    // The result key comes from the sheet's class through Reflection, with the
                    // empty string used when that yields null, so a listener must register under
                    // the same key.
                    String resultKey = Reflection.a.b(ChangeAddressBottomSheet.class).t();
                    fragmentManager.setFragmentResult(resultKey == null ? "" : resultKey, bundle);
                    // z0 is called only after the result has been posted.
                    changeAddressBottomSheet.z0();
                    return;
                }
                return;
        }
    }
}
