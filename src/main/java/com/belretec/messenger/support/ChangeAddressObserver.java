/*
 * Routes the change-address screen's observed events to six handlers held in one class. kind,
 * fixed at construction, picks which branch onChanged runs for each OneShot. Every branch except
 * the country one (kind 3) gets its payload with take() and does nothing when that is null. The
 * branches write into the owning fragment, its view models and the form binding, and show
 * snackbars through SnackbarHelper. The success branches update shared state first and then close
 * the screen with onBackPressed.
 */
package com.belretec.messenger.support;

import android.view.View;

import com.norrifen.app.android.lillydoonamesfinderapp.R;
import com.norrifen.app.android.lillydoonamesfinderapp.data.model.AvailableCountryResponse;
import com.norrifen.app.android.lillydoonamesfinderapp.data.model.ShippingAddress;
import com.norrifen.app.android.lillydoonamesfinderapp.data.model.ShippingAddressUpdateData;
import com.norrifen.app.android.lillydoonamesfinderapp.data.model.ShippingMethod;
import com.norrifen.app.android.lillydoonamesfinderapp.ui.main.settings.changeadress.ChangeAddressViewModel;

import java.util.LinkedHashMap;

public final class ChangeAddressObserver implements Observer2 {
    /**
     * Chooses the handler in onChanged and is set once by a constructor: 0 to 4 select a case, and
     * any other value selects the error-message case.
     */
    public final int kind;
    public final FormViewBinding binding;
    public final ChangeAddressFragment owner;

    public ChangeAddressObserver(ChangeAddressFragment changeAddressFragment, FormViewBinding formViewBinding, int i) {
        this.kind = i;
        this.owner = changeAddressFragment;
        this.binding = formViewBinding;
    }

    @Override
    public final void onChanged(Object obj) {
        int i = this.kind;
        OneShot oneShot = (OneShot) obj;
        FormViewBinding formViewBinding = this.binding;
        ChangeAddressFragment changeAddressFragment = this.owner;
        switch (i) {
            case 0:
                RuntimeHelpers.checkParameter(formViewBinding, "$this_with");
                RuntimeHelpers.checkParameter(changeAddressFragment, "this$0");
                // A null result from take() makes this case do nothing.
                ShippingAddress shippingAddress = (ShippingAddress) oneShot.take();
                if (shippingAddress != null) {
                    // 8 is View.GONE. The header is hidden for any non-null address, even when
                    // isFromSub then skips filling the form.
                    formViewBinding.header.setVisibility(8);
                    // Only outside the subscription flow is the received address stored on the
                    // fragment and copied into the form fields, with an empty string as the last
                    // argument.
                    if (!changeAddressFragment.isFromSub) {
                        changeAddressFragment.shippingAddress = shippingAddress;
                        changeAddressFragment.populateFields(true, shippingAddress.getFirstname(), shippingAddress.getLastname(), shippingAddress.getStreet(), shippingAddress.getCity(), shippingAddress.getZip(), shippingAddress.getCountry(), shippingAddress.getCompany(), "");
                        return;
                    }
                    return;
                }
                return;
            case 1:
                RuntimeHelpers.checkParameter(changeAddressFragment, "this$0");
                RuntimeHelpers.checkParameter(formViewBinding, "$this_with");
                // The payload is a string resource id, resolved for the snackbar message; the
                // title is the generic error text.
                Integer num = (Integer) oneShot.take();
                if (num != null) {
                    SnackbarHelper.show(changeAddressFragment.hostActivity(), formViewBinding.rootView, changeAddressFragment.hostContext().getResources().getString(R.string.an_error_occurred), changeAddressFragment.hostContext().getResources().getString(num.intValue()), MessageType.ERROR, null, 64);
                    return;
                }
                return;
            case 2:
                RuntimeHelpers.checkParameter(changeAddressFragment, "this$0");
                RuntimeHelpers.checkParameter(formViewBinding, "$this_with");
                ShippingAddressUpdateData shippingAddressUpdateData = (ShippingAddressUpdateData) oneShot.take();
                if (shippingAddressUpdateData != null) {
                    // The subscription id is logged with the default analytics parameters before
                    // any state changes.
                    String subscriptionId = changeAddressFragment.viewModel().subscriptionId.toString();
                    RuntimeHelpers.checkParameter(subscriptionId, "subscriptionId");
                    LinkedHashMap parameters = AnalyticsTracker.defaultParameters();
                    parameters.put("subscription_id", subscriptionId);
                    AnalyticsTracker.logEvent("configurator_did_update_billing_address", null, parameters);
                    // The shared view model gets the new address before the screen is closed
                    // below.
                    changeAddressFragment.sharedViewModel().shippingAddress = shippingAddressUpdateData.getShipping_address();
                    ChangeAddressFragment changeAddressFragment2 = this.owner;
                    CheckoutViewModel checkoutViewModel = changeAddressFragment2.sharedViewModel();
                    ShippingMethod shipping_method = shippingAddressUpdateData.getShipping_method();
                    // The shipping method name becomes the shared searchQuery, or "Standard" when
                    // the method or its name is null. For example, a null method stores
                    // "Standard".
                    String name = shipping_method != null ? shipping_method.getName() : null;
                    if (name == null) {
                        name = "Standard";
                    }
                    checkoutViewModel.searchQuery = name;
                    ShippingAddress shipping_address = shippingAddressUpdateData.getShipping_address();
                    // Only a non-null address is pushed to submitEvents, while the shared
                    // shippingAddress above is set even when it is null.
                    if (shipping_address != null) {
                        changeAddressFragment2.sharedViewModel().submitEvents.c(new OneShot(shipping_address));
                    }
                    SnackbarHelper.show(changeAddressFragment2.hostActivity(), formViewBinding.rootView, "", changeAddressFragment2.hostContext().getResources().getString(R.string.shipping_address_has_been_updated_successfully), MessageType.SUCCESS, null, 96);
                    // Closes the screen after the success snackbar is shown.
                    changeAddressFragment2.hostActivity().onBackPressed();
                    return;
                }
                return;
            case 3:
                RuntimeHelpers.checkParameter(changeAddressFragment, "this$0");
                RuntimeHelpers.checkParameter(formViewBinding, "$this_with");
                // Unlike the other cases this reads value instead of take(). The value must be
                // non-null, because getId is called on it without a check.
                AvailableCountryResponse availableCountryResponse = (AvailableCountryResponse) oneShot.value;
                changeAddressFragment.country = availableCountryResponse;
                // The id is stored as text, and a null iso is stored as an empty string.
                changeAddressFragment.viewModel().countryId = String.valueOf(availableCountryResponse.getId());
                ChangeAddressViewModel viewModel = changeAddressFragment.viewModel();
                String iso = availableCountryResponse.getIso();
                if (iso == null) {
                    iso = "";
                }
                viewModel.countryIso = iso;
                formViewBinding.emailInput.setText(availableCountryResponse.getName());
                boolean isFrance = StringUtils2.areEqual(availableCountryResponse.getIso(), "fr", true);
                View view = formViewBinding.bottomLayout;
                // The shipping choice in bottomLayout is offered only when the iso matches "fr"
                // and the screen is in the subscription flow. In every other case the layout is
                // hidden and shipping is reset to "Standard".
                if (!isFrance || !changeAddressFragment.isFromSub) {
                    changeAddressFragment.sharedViewModel().searchQuery = "Standard";
                    view.setVisibility(8);
                    changeAddressFragment.applyStandardShipping(true);
                    return;
                }
                view.setVisibility(0);
                // A visible choice reflects the current searchQuery: true is passed only when it
                // already equals "Standard".
                if (StringUtils2.areEqual(changeAddressFragment.sharedViewModel().searchQuery, "Standard", false)) {
                    changeAddressFragment.selectShippingOption(true);
                    return;
                } else {
                    changeAddressFragment.selectShippingOption(false);
                    return;
                }
            case 4:
                RuntimeHelpers.checkParameter(changeAddressFragment, "this$0");
                RuntimeHelpers.checkParameter(formViewBinding, "$this_with");
                // The payload is a success message text. After showing it, the screen closes and
                // the current countryIso is posted to both the settings countryChanged event and
                // the shared errors event.
                String str = (String) oneShot.take();
                if (str != null) {
                    SnackbarHelper.show(changeAddressFragment.hostActivity(), formViewBinding.rootView, "", str, MessageType.SUCCESS, null, 96);
                    changeAddressFragment.hostActivity().onBackPressed();
                    changeAddressFragment.settingsViewModel().countryChanged.postValue(new OneShot(changeAddressFragment.viewModel().countryIso));
                    changeAddressFragment.sharedViewModel().errors.postValue(new OneShot(changeAddressFragment.viewModel().countryIso));
                    return;
                }
                return;
            default:
                RuntimeHelpers.checkParameter(changeAddressFragment, "this$0");
                RuntimeHelpers.checkParameter(formViewBinding, "$this_with");
                // Title and message come from the ErrorMessage. The subscription flow passes 64 as
                // the final snackbar argument and the other path passes 96.
                ErrorMessage errorMessage = (ErrorMessage) oneShot.take();
                if (errorMessage != null) {
                    if (this.owner.isFromSub) {
                        SnackbarHelper.show(changeAddressFragment.hostActivity(), formViewBinding.rootView, errorMessage.title, errorMessage.message, MessageType.ERROR, null, 64);
                        return;
                    } else {
                        SnackbarHelper.show(changeAddressFragment.hostActivity(), formViewBinding.rootView, errorMessage.title, errorMessage.message, MessageType.ERROR, null, 96);
                        return;
                    }
                }
                return;
        }
    }

    /**
     * Shorthand for kind 0, the address handler.
     */
    public ChangeAddressObserver(FormViewBinding formViewBinding, ChangeAddressFragment changeAddressFragment) {
        this.kind = 0;
        this.binding = formViewBinding;
        this.owner = changeAddressFragment;
    }
}
